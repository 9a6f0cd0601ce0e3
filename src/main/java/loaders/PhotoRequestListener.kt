package loaders

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import popup.PhotoPopup

/** Hides the popup's loading spinner once its photo has loaded or failed. */
class PhotoRequestListener(private val target: Any, private val kind: Int) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, glideTarget: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        when (kind) {
            else -> (target as PhotoPopup).progressBar.visibility = View.GONE
        }
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, glideTarget: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            else -> (target as PhotoPopup).progressBar.visibility = View.GONE
        }
        return false
    }
}
