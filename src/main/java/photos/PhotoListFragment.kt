package photos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import lanvovan.melravo._superapp.models.DataPhoto

/** One page of a report's photo pager: the "before" or "after" photos of its DATA_PHOTO. */
class PhotoListFragment : Fragment() {
    var pool: RecyclerView.RecycledViewPool? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val data = arguments?.getParcelable<DataPhoto>("DATA_PHOTO")
        val photos = if (arguments?.getString("TYPE") == "after") data?.sesudah?.map { it.photo }
        else data?.sebelum?.map { it.photo }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            pool?.let { setRecycledViewPool(it) }
            adapter = PhotoAdapter(photos.orEmpty())
        }
    }

    class PhotoAdapter(private val photos: List<String?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(photos[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = photos.size
    }
}
