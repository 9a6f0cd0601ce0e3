package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ListClickListener
import com.bumptech.glide.Glide
import lanvovan.melravo.R

/** The photos of a report in a horizontal list; a click opens them in the image viewer. */
class GallerySliderAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(16)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_gallery_slider, parent, false)
        ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        Glide.with(image).load("https://reports.example//storage/" + getItem(position)).centerCrop().into(image)
        image.setOnClickListener(ListClickListener(this, position, 2))
    }
}
