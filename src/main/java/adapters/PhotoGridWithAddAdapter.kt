/*
 * Grid adapter that shows every photo file followed by one trailing add cell, so the count is
 * photos.size + 1. Photo cells load their file with Glide and pass it to onPhotoClick from their
 * delete button; the add cell calls onAddClick and fades once five or more photos exist.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import lanvovan.melravo.R
import java.io.File

class PhotoGridWithAddAdapter(
    val context: Context,
    val photos: ArrayList<File>,
    val onPhotoClick: (File) -> Unit,
    val onAddClick: () -> Unit
) : BaseAdapter() {

    override fun getViewTypeCount(): Int = 2
    /**
     * Example: with 3 photos, positions 0 to 2 are type 0 and position 3 is type 1; with no
     * photos, position 0 is the add cell.
     */
    override fun getItemViewType(pos: Int): Int {
        return if (pos == photos.size) 1 else 0
    }

    override fun getCount(): Int = photos.size + 1
    /**
     * Returns null for the add cell's position.
     */
    override fun getItem(position: Int): Any? = if (position < photos.size) photos[position] else null
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(pos: Int, view: View?, parent: ViewGroup?): View {
        val type = getItemViewType(pos)
        return when (type) {
            0 -> { // Foto
                // The two view types let the grid hand back only a recycled view of the same
                // layout.
                val view = view ?: LayoutInflater.from(context).inflate(R.layout.item_grid_photo, parent, false)
                val imgView = view.findViewById<ImageView>(R.id.imgPhoto)
                val btnDelete = view.findViewById<View>(R.id.btnDelete)
                val file = photos[pos]

                Glide.with(context)
                    .load(file)
                    .centerCrop()
                    .into(imgView)

                // The callback is tied to the delete button, not to the whole cell.
                btnDelete.setOnClickListener {
                    onPhotoClick(file)
                }
                view
            }

            1 -> { // Tombol Add
                val view = view ?: LayoutInflater.from(context).inflate(R.layout.item_grid_add, parent, false)
                val card = view.findViewById<MaterialCardView>(R.id.cardImage)

                // Example: with 5 photos alpha is 0.3; the click listener is still set, so any
                // limit must be enforced in onAddClick.
                card.alpha = if (photos.size >= 5) 0.3f else 1.0f
                card.setOnClickListener { onAddClick() }
                view
            }

            else -> View(context) // fallback kosong
        }
    }
}
