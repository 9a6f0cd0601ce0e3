/*
 * A RecyclerView list adapter that shows two kinds of rows: a popular-stories carousel with one
 * progress bar per story, and regular news cards. getItemViewType maps each NewsItem subtype to a
 * view type. onCreateViewHolder inflates the matching binding and wraps it in a holder with a
 * PopularItemListener built from this adapter and 0 or 1. For the carousel, bind first tears down
 * the timer and animations kept on the holder, then builds a fresh PopularAdapter, the bars and a
 * page-change callback. Clicks on both row types reach holder listeners as an action string, a
 * position, the item and the view.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.home.HomeItemClickHandler
import lanvovan.melravo._superapp.models.NewsItem
import lanvovan.melravo.databinding.ItemNewsPopularBinding
import lanvovan.melravo.databinding.ItemNewsRegulerBinding
import images.ImageLoader
import urls.ImageUrl

class NewsAdapter(diffCallback: DiffUtil.ItemCallback<NewsItem>) :
    ListAdapter<NewsItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Click handler assigned by the host; it stays null until set.
     */
    var listener: HomeItemClickHandler? = null

    /**
     * The when has no else branch, so each NewsItem must be Popular or News; a new subtype would
     * need its own view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is NewsItem.Popular -> VIEW_TYPE_POPULAR
        is NewsItem.News -> VIEW_TYPE_NEWS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than VIEW_TYPE_POPULAR, including 1, becomes a regular card.
        return when (viewType) {
            VIEW_TYPE_POPULAR -> {
                val binding = ItemNewsPopularBinding.inflate(inflater, parent, false)
                ProgressStoryHolder(binding, PopularItemListener(this, 0))
            }
            else -> {
                val binding = ItemNewsRegulerBinding.inflate(inflater, parent, false)
                NewsItemHolder(binding, PopularItemListener(this, 1))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ProgressStoryHolder -> {
                // A recycled holder may still have a pending timer and running animators from
                // earlier data, so they are stopped before this row is rebound.
                holder.timer?.let { holder.progressHandler?.removeCallbacks(it) }
                holder.cancelAnimations()
                holder.progressHandler = null
                holder.timer = null
                // The cast holds because getItemViewType sent only Popular items to this holder
                // type; a mismatch throws ClassCastException.
                val popular = item as NewsItem.Popular
                val data = popular.items
                val baseUrl = popular.path

                val bar = holder.progressBars
                val binding = holder.binding

                // With null or empty items the row keeps its earlier pager and bars; only the
                // timer was stopped above.
                if (!data.isNullOrEmpty()) {
                    holder.timer?.let { holder.progressHandler?.removeCallbacks(it) }
                    holder.cancelAnimations()
                    holder.running = false

                    val storyAdapter = PopularAdapter(baseUrl)
                    holder.currentStory = storyAdapter
                    val viewPager = binding.viewPager
                    val indicatorContainer = binding.indicatorContainer

                    // The limit equals the story count, so every page stays alive; data is
                    // non-empty here, so the value is at least 1, as ViewPager2 requires.
                    viewPager.offscreenPageLimit = data.size
                    viewPager.adapter = storyAdapter
                    storyAdapter.submitList(data)

                    // p and v are cast, so a non-Int position would throw.
                    storyAdapter.listener = { p, story, v -> holder.listener.onItemAction("detail_popular", p as Int, story, v as android.view.View) }
                    val totalStories = data.size

                    // Clearing the container, the bar list and the animators together keeps bar i
                    // aligned with story i.
                    indicatorContainer.removeAllViews()
                    bar.clear()
                    holder.animators.clear()

                    for (i in 0 until totalStories) {
                        val progressBar = ProgressBar(binding.root.context, null, android.R.attr.progressBarStyleHorizontal).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                0,
                                1f
                            ).apply {
                                // These margins are raw pixels, not dp.
                                topMargin = 4
                                bottomMargin = 4
                            }

                            // Height 0 with weight 1 shares the container's height evenly; for 4
                            // stories, each bar gets a quarter. Max 1000 allows finer steps than
                            // 100.
                            max = 1000
                            progress = 0
                            rotation = 180f
                            progressDrawable = ContextCompat.getDrawable(
                                context,
                                lanvovan.melravo.R.drawable.progressbar_vertical_drawable
                            )
                        }

                        indicatorContainer.addView(progressBar)
                        bar.add(progressBar)
                    }

                    bar.forEach { it.progress = 0 }

                    // post queues startProgress to run after this bind returns.
                    viewPager.post { holder.startProgress() }
                    // Without unregistering, each rebind would stack another callback and restart
                    // progress several times per page change.
                    holder.pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
                    // The callback restarts progress only while running is true; bind set it to
                    // false above.
                    holder.pageCallback = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() { override fun onPageSelected(position: Int) { if (holder.running) holder.startProgress() } }
                    viewPager.registerOnPageChangeCallback(holder.pageCallback!!)
                }
            }

            is NewsItemHolder -> {
                val news = item as NewsItem.News
                val post = news.data
                val baseUrl = news.path
                val binding = holder.binding

                binding.title.text = post.title
                binding.excerpt.text = post.excerpt
                binding.date.text = post.publishDateHuman
                // The thumbnail is preferred, falling back to the full cover.
                val imageUrl = post.coverThumbnail ?: post.cover
                ImageLoader.load(
                    ImageUrl.resolve(baseUrl, imageUrl),
                    binding.thumbnail, true
                )
                // absoluteAdapterPosition is read at click time, so it reflects later moves; it is
                // NO_POSITION (-1) if the row was removed.
                binding.cardNewsRegular.setOnClickListener { holder.listener.onItemAction("detail_regular", holder.absoluteAdapterPosition, post, it) }
            }
        }
    }


    companion object {
        private const val VIEW_TYPE_POPULAR = 0
        private const val VIEW_TYPE_NEWS = 1
    }
}
