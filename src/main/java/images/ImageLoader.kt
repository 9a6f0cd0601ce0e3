package images

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads [url] into [view] at [width] x [height]; [circle] crops it round. */
    @JvmStatic
    fun loadImage(url: String?, view: ImageView, circle: Boolean, width: Int, height: Int) {
        val request = Glide.with(view).load(url).override(width, height)
        (if (circle) request.circleCrop() else request).into(view)
    }
}
