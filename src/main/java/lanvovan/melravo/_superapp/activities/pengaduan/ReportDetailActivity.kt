/*
 * Shows the detail of one report, identified by the NO_ADUAN intent extra, as a horizontal
 * snapping image gallery with a position badge above a vertical status list, all under
 * pull-to-refresh. Data is loaded by calling a ReportDetailLoader with noAduan inside
 * lifecycleScope, once at creation and again on each refresh. Results come back through the
 * viewModel's LiveData, where each value goes to a ReportDetailHandler and a non-null value stops
 * the refresh spinner. The binding must be inflated first and noAduan read before any loader runs.
 */
package lanvovan.melravo._superapp.activities.pengaduan

import views.RootViewHelper
import api.ApiConfig
import app.albevan.ReportDetailLoader
import app.albevan.ReportDetailHandler
import scroll.ScrollListener
import snap.SnapScrollListener
import app.remote.SearchViewModel
import app.report.ui.StatusAdapter
import adapters.GallerySliderAdapter
import adapters.ItemDiffCallback
import databinding.ActivityReportDetailBinding

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import lanvovan.melravo.R

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Implements OnRefreshListener so the activity itself is registered as the swipe listener, with
 * onRefresh repeating the initial load.
 */
class ReportDetailActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivityReportDetailBinding
    /**
     * Built lazily with an ApiConfig from this activity, so it is first created when onCreate
     * registers the observers.
     */
    val viewModel: SearchViewModel by lazy {
        SearchViewModel(ApiConfig(this))
    }
    /**
     * Nullable because it is only assigned partway through onCreate, and it is then used through
     * safe calls.
     */
    var statusAdapter: StatusAdapter? = null
    val galleryAdapter by lazy { GallerySliderAdapter() }
    companion object{  const val DEFAULT_POSITION = 0
    }
    /**
     * Stays an empty string when the intent carries no NO_ADUAN extra, and that empty value is
     * what the loader then receives.
     */
    private var noAduan:String = ""

    // Shows the "position / total" badge over the image gallery, hidden when there are no images
    fun updateCount(first: Int, total: Int) {
        // For example, first 0 and total 5 show "1 / 5", while a total of 0 hides the badge.
        if (total>0){
            binding.cardCount.visibility = View.VISIBLE
            binding.count.text = "${first + 1} / $total"
        }else{
            binding.cardCount.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityReportDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { view, insets ->
            insets
        }

        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val timeFormat = SimpleDateFormat("HH:mm", Locale("in", "ID"))
        mapOf(
            "user_email" to "user@example.com",
            "user_name" to "John Doe",
            "user_id" to "12345"
        )

        RootViewHelper.setup(binding.root)
        binding.fabBack.setOnClickListener{
            onBackPressedDispatcher.onBackPressed()
        }
        noAduan = intent.getStringExtra("NO_ADUAN") ?: ""
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(resources, R.color.purple_200, null)
        )
        // Enabled from the start, so back, including the fabBack button that goes through this
        // dispatcher, simply finishes the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
        initGalleryImage()

        // Initialize adapter and its click listener
        statusAdapter = StatusAdapter(ItemDiffCallback(24), kind = 2)
        binding.recycleViewContainer.apply {
            layoutManager = LinearLayoutManager(this@ReportDetailActivity, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = true
            adapter = statusAdapter
        }
        statusAdapter?.apply {
            onItemClick = { _, _, _, _ -> }
        }
        // Handler kind 1 handles the detail value, and only a non-null value ends the refresh
        // animation.
        viewModel.reportDetailLiveData.observe(this) {
            ReportDetailHandler(this, 1)(it)
            if (it != null) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        viewModel.reportCheckLiveData.observe(this) { isEmpty ->
            ReportDetailHandler(this, 2)(isEmpty)
            if (isEmpty != null) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        // Only true starts the spinner, while false or null leave it unchanged, so it is switched
        // off by the two observers above.
        viewModel.reportLoadingLiveData.observe(this) { isLoading ->
            if (isLoading == true) {
                binding.swipeRefresh.isRefreshing = true
            }
        }

        // Launched after all observers are registered, so values the loader publishes reach the
        // handlers.
        lifecycleScope.launch {
            ReportDetailLoader(this@ReportDetailActivity, noAduan)()
        }
    }

    private fun initGalleryImage(){
        binding.recyclerHorizontal.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.recyclerHorizontal.isNestedScrollingEnabled = false
        binding.recyclerHorizontal.setHasFixedSize(true)
        binding.recyclerHorizontal.adapter = galleryAdapter
        binding.recyclerHorizontal.addOnScrollListener(ScrollListener(this))
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerHorizontal)
        binding.recyclerHorizontal.addOnScrollListener(
            SnapScrollListener(PagerSnapHelper()) { position ->
                val snapPos = position + DEFAULT_POSITION
                // With DEFAULT_POSITION 0 this is itemCount, so the clamp only applies past the
                // end; position 2 with 4 items gives updateCount(2, 4), shown as "3 / 4".
                val lastPos: Int = binding.recyclerHorizontal.layoutManager!!.itemCount - DEFAULT_POSITION
                updateCount(if (snapPos > lastPos) lastPos else snapPos, binding.recyclerHorizontal.layoutManager!!.itemCount)
            }
        )
    }


    /**
     * Starts a new loader call with the same noAduan, and the LiveData observers stop the spinner
     * once a result arrives.
     */
    override fun onRefresh() {
        lifecycleScope.launch {
            ReportDetailLoader(this@ReportDetailActivity, noAduan)()
        }
    }

}
