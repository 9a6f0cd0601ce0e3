/*
 * Handles clicks on items of a list adapter. It keeps the adapter, the item position given at
 * construction and a kind that picks the behaviour. Kind 0 changes the player's playback speed
 * from a speed list, and every other kind opens the image viewer on the tapped gallery photo.
 */
package app.clicks

import android.content.Intent
import android.view.View
import adapters.GallerySliderAdapter
import lanvovan.melravo._superapp.activities.ImageViewerActivity
import androidx.recyclerview.widget.RecyclerView

class ListClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val speedAdapter = adapter as SpeedAdapter
                val playerControls = speedAdapter.controls
                // The speed is set only when the tapped row differs from the selected one, but the
                // settings window closes either way.
                if (speedAdapter.selectedIndex != position) {
                    val speedValues = speedAdapter.speeds
                    PlayerControls.setPlaybackSpeed(playerControls, speedValues[position])
                }
                playerControls.settingsWindow.dismiss()
            }

            1 -> {
                val slider = adapter as GallerySliderAdapter

                val context = v!!.context

                // Each stored photo path gets a fixed storage prefix; the viewer receives the
                // whole list, the tapped position and the "list" type.
                val photoUrls = slider.currentList.map { photo ->
                    "https://reports.example//storage/$photo"
                }

                val intent = Intent(context, ImageViewerActivity::class.java)
                intent.putStringArrayListExtra("photos", ArrayList(photoUrls))
                intent.putExtra("position", position)
                intent.putExtra("type", "list")
                context.startActivity(intent)
            }

            else -> {
                val gallery = adapter as GallerySliderAdapter

                val galleryContext = v!!.context

                // Same list building and launch as kind 1, using this gallery's current items.
                val galleryPhotos = gallery.currentList.map { photo ->
                    "https://reports.example//storage/$photo"
                }

                val galleryIntent = Intent(galleryContext, ImageViewerActivity::class.java)
                galleryIntent.putStringArrayListExtra("photos", ArrayList(galleryPhotos))
                galleryIntent.putExtra("position", position)
                galleryIntent.putExtra("type", "list")
                galleryContext.startActivity(galleryIntent)
            }
        }
    }
}
