package app.calendar

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Page effects; kind 9 shrinks the pages beside the current one a little. Kind 20: a batik shop search's results into its list. */
class ResultHandler(private val kind: Int) : ViewPager2.PageTransformer, Callback<Any> {
    private var target: Any? = null

    constructor(target: Any, kind: Int) : this(kind) {
        this.target = target
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) = CompositeHandler(target, kind).onResponse(call, response)

    override fun onFailure(call: Call<Any>, t: Throwable) = CompositeHandler(target, kind).onFailure(call, t)

    override fun transformPage(page: View, position: Float) {
        when (kind) {
            else -> {
                val scale = 1f - 0.1f * abs(position).coerceAtMost(1f)
                page.scaleY = scale
            }
        }
    }
}
