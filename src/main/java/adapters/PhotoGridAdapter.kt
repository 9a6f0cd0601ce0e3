/*
 * Backs a grid of photo files for CameraActivity: each cell loads its file with Glide,
 * centre-cropped, and its delete button hands that file to the CameraActionHandler. The adapter
 * reads the list it was given directly, so the caller must change that list and notify the adapter
 * before a removal shows in the grid.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import app.auth.CameraActionHandler
import com.bumptech.glide.Glide
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.CameraActivity
import java.io.File

class PhotoGridAdapter(
    val activity: CameraActivity,
    val photos: ArrayList<File>,
    val onDeleteListener: CameraActionHandler
) : BaseAdapter() {

    /**
     * Fixed to true, so every cell shows its delete button.
     */
    val showDelete = true

    override fun getCount(): Int = photos.size
    override fun getItem(pos: Int): Any = photos[pos]
    /**
     * Ids are positions, so they shift when an earlier photo is removed.
     */
    override fun getItemId(pos: Int): Long = pos.toLong()

    override fun getView(pos: Int, view: View?, parent: ViewGroup?): View {
        val view = view ?: LayoutInflater.from(activity).inflate(R.layout.item_grid_photo, parent, false)

        val imgView = view.findViewById<ImageView>(R.id.imgPhoto)
        val btnDelete = view.findViewById<ImageView>(R.id.btnDelete)

        val file = photos[pos]

        Glide.with(activity)
            .load(file)
            .centerCrop()
            .into(imgView)

        if (showDelete) {
            btnDelete.visibility = View.VISIBLE
            // The listener is set again on every bind so a reused cell deletes the file now at its
            // position.
            btnDelete.setOnClickListener {
                onDeleteListener.onDelete(file)
            }
        } else {
            btnDelete.visibility = View.GONE
        }


        return view
    }
}
