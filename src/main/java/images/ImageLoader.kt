package images

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

object ImageLoader {
    /** Loads [url] into [view] at [width] x [height]; [circle] crops it round. */
    @JvmStatic
    fun loadImage(url: String?, view: ImageView, circle: Boolean, width: Int, height: Int) {
        val request = Glide.with(view).load(url).override(width, height)
        (if (circle) request.circleCrop() else request).into(view)
    }

    /** Loads [url] into [view]; [crop] fills the view. */
    @JvmStatic
    fun load(url: String?, view: ImageView, crop: Boolean) {
        val request = Glide.with(view).load(url)
        (if (crop) request.centerCrop() else request).into(view)
    }

    /** Loads [url] into [view] at [width] x [height], with [placeholder] while loading; a "profile" picture is cropped round. */
    @JvmStatic
    fun loadInto(context: Context, url: String?, view: ImageView, placeholder: Int?, width: Int, height: Int, type: String) {
        var request = Glide.with(context).load(url).override(width, height)
        if (placeholder != null) request = request.placeholder(placeholder)
        (if (type == "profile") request.circleCrop() else request).into(view)
    }

    /** Loads [url] into [view], showing [progress] until the picture has loaded or failed. */
    @JvmStatic
    fun loadWithProgress(context: Context, url: String?, view: ImageView, progress: ProgressBar) {
        progress.visibility = View.VISIBLE
        Glide.with(context).load(url).centerCrop().listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                progress.visibility = View.GONE
                return false
            }
        }).into(view)
    }
}
