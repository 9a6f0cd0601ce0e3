// Stands for PlayerView's private image-output step (media3-ui 1.11.1 onImageAvailable's posted lambda): shows the
// bitmap in the view's image view and, when no video track is selected, shows the image and opens the shutter.
package androidx.media3.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.media3.common.C

object PlayerViewImages {
    @JvmStatic
    fun onImageAvailable(view: PlayerView, bitmap: Bitmap) {
        val imageView = view.findViewById<ImageView>(R.id.exo_image) ?: return
        imageView.setImageDrawable(BitmapDrawable(view.resources, bitmap))
        if (view.player?.currentTracks?.isTypeSelected(C.TRACK_TYPE_VIDEO) != true) {
            imageView.visibility = View.VISIBLE
            view.findViewById<View>(R.id.exo_shutter)?.visibility = View.INVISIBLE
        }
    }
}
