package app.clicks

import android.content.Intent
import android.view.View
import adapters.GallerySliderAdapter
import adapters.GallerySliderAdapter as SliderAdapter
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
                val categoryChip = adapter as SpeedAdapter
                val categoryChips = categoryChip.controls
                if (categoryChip.selectedIndex != position) {
                    val handler = categoryChip.speeds
                    PlayerControls.setPlaybackSpeed(categoryChips, handler[position])
                }
                categoryChips.settingsWindow.dismiss()
            }

            1 -> {
                val cast = adapter as SliderAdapter

                val context = v!!.context

                val presets = cast.currentList.map { photo ->
                    "https://reports.example//storage/$photo"
                }

                val intent = Intent(context, ImageViewerActivity::class.java)
                intent.putStringArrayListExtra("photos", ArrayList(presets))
                intent.putExtra("position", position)
                intent.putExtra("type", "list")
                context.startActivity(intent)
            }

            else -> {
                val gallery = adapter as GallerySliderAdapter

                val galleryContext = v!!.context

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
