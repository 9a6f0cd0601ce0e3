package lanvovan.melravo._superapp.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/** A grid that takes the height of all its rows, for grids inside a scrolling screen. */
class NoScrollGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    GridView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
