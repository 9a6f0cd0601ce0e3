package image

import android.widget.ImageView
import com.bumptech.glide.Glide

object ImageLoader {
    /** Loads [url] into [view]; [crop] fills the view. */
    @JvmStatic
    fun load(url: String?, view: ImageView, crop: Boolean) {
        val request = Glide.with(view).load(url)
        (if (crop) request.centerCrop() else request).into(view)
    }
}
