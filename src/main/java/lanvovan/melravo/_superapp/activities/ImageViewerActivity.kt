package lanvovan.melravo._superapp.activities

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.clicks.ActionClickListener
import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView
import lanvovan.melravo.R

/** A report's photos full screen ("photos" urls), opened at "position", swiping between them. */
class ImageViewerActivity : AppCompatActivity() {
    lateinit var viewPager: ViewPager2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_viewer)
        val photos = intent.getStringArrayListExtra("photos") ?: arrayListOf()
        viewPager = findViewById(R.id.viewPager)
        viewPager.adapter = PhotoAdapter(photos)
        viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
        findViewById<ImageView>(R.id.ib_close).setOnClickListener(ActionClickListener(this, 11))
    }

    fun onActionClick() {
        finish()
    }

    class PhotoAdapter(private val photos: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ZoomageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(photos[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = photos.size
    }
}
