/*
 * Builds the home screen from one inflated layout: several section bindings are attached to the
 * same root, and each section gets an adapter, layout manager and click handler. The sections are
 * a banner ViewPager2 with timed auto-slide, popular and category grids, a vertical news list and
 * a horizontal youtube list. HomeViewModel LiveData is observed through CallbackObserver wrapping
 * HomeFragmentCallback, where each stream gets its own integer code. Data loading runs through
 * HomeLoadCoroutine, launched once in onViewCreated and again on every swipe refresh. Everything
 * in onViewCreated relies on onCreateView having bound the lateinit bindings first, and the banner
 * start/stop helpers rely on bannerHandler and bannerRunnable being set before the page callback
 * fires.
 */
package lanvovan.melravo._superapp.ui.fragments.home

import calendar.BannerRunnable
import app.calendar.ResultHandler
import app.tasks.SurveyFormHolder
import app.account.CallbackObserver
import app.melravo.ui.BottomSheetExpander
import app.home.DetailClickAction
import app.home.HomeAppBarOffsetListener
import app.home.HomeDeferredTask
import app.home.HomeFragmentCallback
import app.home.HomeFragmentClickListener
import app.home.HomeInsetsListener
import app.home.HomeItemClickHandler
import app.home.HomeLoadCoroutine
import app.home.HomeViewModel
import app.home.TextSwapAnimatorListener
import app.views.binding.ListSectionBinding
import app.views.binding.ProgressRowBinding
import app.views.binding.ResultScreenBinding
import adapters.AppDiffCallback
import adapters.CardAdapter
import adapters.ItemDiffCallback
import adapters.NewsAdapter
import adapters.NewsDiffCallback
import adapters.PopularServiceAdapter
import banner.BannerSectionBinding
import weather.HomeWeatherBinding
import session.SessionManager
import effects.HeaderScrimRunnable
import pager.SpacingPageTransformer
import decorations.GridSpacingItemDecoration
import decorations.HorizontalSpaceItemDecoration
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.DataUser

/**
 * Implements SwipeRefreshLayout.OnRefreshListener so the swipe container, registered in
 * onViewCreated, calls onRefresh directly on this fragment.
 */
class HomeFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var sharedManager: SessionManager
    var popularAdapter: PopularServiceAdapter? = null
    var categoryAdapter: CardAdapter? = null

    lateinit var bannerAdapter: CardAdapter
    var newsAdapter: NewsAdapter? = null
    private var publicTrendingItems = ArrayList<Any>()
    private var protectedTrendingItems = ArrayList<Any>()

    var youtubeAdapter: CardAdapter? = null
    var youtubeItems: ArrayList<Any>? = null
    var bannerItems = ArrayList<Any>()
    var popularItems = ArrayList<Any>()
    var categoryItems = ArrayList<Any>()
    /**
     * Only non-null between onCreateView and onDestroyView; every binding!! access in the methods
     * below must run inside that window.
     */
    var binding: ResultScreenBinding? = null
    lateinit var user: DataUser

    var bindingWeather: HomeWeatherBinding? = null
    lateinit var mergeBindingHomeBanner: BannerSectionBinding
    lateinit var mergeBindingHomePopular: ProgressRowBinding
    lateinit var mergeBindingHomeCategory: ProgressRowBinding
    lateinit var mergeBindingHomeNews: ListSectionBinding
    lateinit var mergeBindingHomeYoutube: ListSectionBinding
    lateinit var mergeBindingHomeSearchView: SurveyFormHolder
    /**
     * Both are created in onViewCreated. If bannerHandler is still null, the ?. call in
     * start/stopBannerAutoSlide skips the bannerRunnable!! argument as well, so nothing is
     * dereferenced.
     */
    var bannerHandler: Handler? = null
    var bannerRunnable: BannerRunnable? = null

    /**
     * Passing the fragment as owner scopes the ViewModel to the fragment rather than to its view,
     * so LiveData values survive the view being destroyed and recreated.
     */
    val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }
    val searchHints = listOf("Cari layanan", "Cari berita")
    /**
     * Index of the banner text currently shown; animateBannerText reads it to pick the next entry
     * by wrapping around the list.
     */
    var currentBannerIndex = 0
    /**
     * Set to true only in onRefresh within this class.
     */
    var isRefreshing = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // The same inflated view backs the main binding and every merge binding below.
        binding = ResultScreenBinding.bind(view)

        bindingWeather = HomeWeatherBinding.bind(view)
        // These lateinit bindings must be assigned here, because onViewCreated reads them
        // immediately and would throw if they were uninitialized.
        mergeBindingHomeBanner = BannerSectionBinding.bind(binding!!.root)
        mergeBindingHomePopular = ProgressRowBinding.bindPopular(binding!!.root)
        mergeBindingHomeCategory = ProgressRowBinding.bindCategory(binding!!.root)
        mergeBindingHomeSearchView = SurveyFormHolder.bind(binding!!.root)
        mergeBindingHomeYoutube = ListSectionBinding.bindYoutube(binding!!.root)
        mergeBindingHomeNews = ListSectionBinding.bindNews(binding!!.root)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Removes any pending auto-slide post so the runnable does not fire after the view is
        // gone; this works even though binding is already null, because stopBannerAutoSlide never
        // reads binding.
        stopBannerAutoSlide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("CALL_POINT", "onViewCreated")
        sharedManager = SessionManager(requireContext())

        // ambil konteks dark mode:
        val isDark =
            (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // post queues the runnable on imageTop's message queue, so it runs after the current
        // layout pass instead of synchronously here.
        binding!!.imageTop.post(HeaderScrimRunnable(this, isDark, 1))

        // Deferred in the same way, onto titleView's queue.
        mergeBindingHomeSearchView.titleView.post(HomeDeferredTask(this, 0))

        // warna teks appbar dari tema
        val typedValue = TypedValue()
        // With resolveRefs true, typedValue.data ends up holding the final colour int even when
        // the theme attribute points to another resource.
        requireContext().theme.resolveAttribute(R.attr.colorOnPrimary, typedValue, true)
        val textColor = typedValue.data
        val secondTypedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.colorOnPrimary, secondTypedValue, true)

        // Handle offset scroll appBarLayout
        binding!!.appBarLayout.addOnOffsetChangedListener(
            HomeAppBarOffsetListener(this, textColor)
        )

        // Apply window insets (statusbar, navbar, dll)
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), HomeInsetsListener(this, 0))

        // Separate insets listeners on the root view and on appBarLayout; the second constructor
        // argument is the only difference between them.
        ViewCompat.setOnApplyWindowInsetsListener(binding!!.appBarLayout, HomeInsetsListener(this, 1))

        // ambil inner RecyclerView ViewPager2
        val vp2 = mergeBindingHomeBanner.viewPager
        // Reaches ViewPager2's private mRecyclerView by reflection. If the field is missing or
        // inaccessible, the stack trace is printed, rv2 becomes null and the following ?. call
        // leaves nested scrolling unchanged.
        val rv2 = try {
            ViewPager2::class.java
                .getDeclaredField("mRecyclerView")
                .apply { isAccessible = true }[vp2] as RecyclerView
        } catch (e: NoSuchFieldException) {
            e.printStackTrace(); null
        } catch (e: IllegalAccessException) {
            e.printStackTrace(); null
        }

        // 2) Matikan nested scrolling supaya tidak capture vertical drag
        rv2?.isNestedScrollingEnabled = false

        // siapkan Handler & Runnable
        bannerHandler = Handler(Looper.getMainLooper())
        // The runnable is built with a reference to this fragment, and the page callback below
        // posts it through bannerHandler.
        bannerRunnable = BannerRunnable(this, 9)

        //ini untuk banner slide
        vp2.setClipToPadding(false)
        // Together with clipToPadding false, this lets neighbouring pages draw outside the padded
        // area. offscreenPageLimit 3 keeps up to three pages on each side attached so they are
        // ready as visible peeks.
        vp2.setClipChildren(false)
        vp2.offscreenPageLimit = 3
        // ✅ HANYA VISUAL
        val pageTransformer = CompositePageTransformer()
        // Composite transformers run in the order they are added, so this effect is applied before
        // the spacing transformer.
        pageTransformer.addTransformer(ResultHandler(9)) // efek visual page
        // ViewPager2's first child is its internal RecyclerView; disabling overscroll on it
        // removes the edge glow at the first and last page.
        vp2.getChildAt(0).apply {
            overScrollMode = View.OVER_SCROLL_NEVER // cegah efek glow
        }
        pageTransformer.addTransformer(SpacingPageTransformer().also {
            it.spacing = 40
        })
        // Setting the composite transformer replaces any earlier transformer, so both effects must
        // be added to it before this line.
        vp2.setPageTransformer(pageTransformer)

        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each selection, whether from a swipe or from the auto-slide itself, cancels the
            // pending post and restarts the full 3000 ms delay.
            override fun onPageSelected(position: Int) {
                //reset delay untuk auto slide
                stopBannerAutoSlide()
                startBannerAutoSlide()
            }
        })

        // banner
        bannerAdapter = CardAdapter(CardAdapter.DIFF_CALLBACK, 0).apply {
            listener = DetailClickAction(0)
        }
        // The banner adapter is non-null lateinit, unlike the other adapters, because it is always
        // created here before use.
        vp2.adapter = bannerAdapter

        // baca margin (px) dari resource
        val res = resources
        val marginHorizontalPx = res.getDimensionPixelSize(R.dimen.item_margin_popular)
        // Popular items go in a four-column grid, and GridSpacingItemDecoration gets the same
        // column count so it can place the gutters correctly.
        popularAdapter = PopularServiceAdapter(AppDiffCallback())

        val popularList = mergeBindingHomePopular.recyclerView
        val layoutManager = GridLayoutManager(requireContext(), 4)
        popularList.layoutManager = layoutManager
        // Disabling nested scrolling makes the grid move with the outer scrolling container
        // instead of handling vertical drags itself.
        popularList.isNestedScrollingEnabled = false
        popularList.adapter = popularAdapter

        // aktifkan spacing populer
        popularList.addItemDecoration(
            GridSpacingItemDecoration(4, marginHorizontalPx)
        )

        // pasang listener
        popularAdapter?.clickHandler = HomeItemClickHandler(this, 0)

        // category
        val spanCount = 2
        val marginPx = resources.getDimensionPixelSize(R.dimen.item_margin_category)

        // Built with the no-argument constructor, unlike the banner and youtube CardAdapters,
        // which pass a diff callback and an integer.
        categoryAdapter = CardAdapter()

        val categoryList = mergeBindingHomeCategory.recyclerView
        val categoryLayoutManager = GridLayoutManager(requireContext(), spanCount)
        categoryList.layoutManager = categoryLayoutManager
        categoryList.isNestedScrollingEnabled = false
        categoryList.adapter = categoryAdapter

        // Same decoration as the popular grid, but with two columns and the category margin.
        categoryList.addItemDecoration(GridSpacingItemDecoration(spanCount, marginPx))

        // The popular, category, news and youtube sections get HomeItemClickHandler codes 0 to 3
        // in that order.
        categoryAdapter?.listener = HomeItemClickHandler(this, 1)

        // berita
        newsAdapter = NewsAdapter(NewsDiffCallback())
        // 2) siapkan layoutManager
        mergeBindingHomeNews.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            adapter = newsAdapter
        }
        newsAdapter?.listener = HomeItemClickHandler(this, 2)

        // youtube
        // 3) Tambah space antar item (5dp)
        val spacingDp = 5
        // Converts dp to px with the system display density, truncated by toInt: at a density of
        // 2.75, 5 × 2.75 = 13.75 becomes 13 px.
        val spacingPx = (spacingDp * Resources.getSystem().displayMetrics.density).toInt()
        youtubeAdapter = CardAdapter(ItemDiffCallback(4), 3)

        // 2) Atur RecyclerView horizontal
        mergeBindingHomeYoutube.recyclerView.apply {
            // The horizontal orientation is why this list uses HorizontalSpaceItemDecoration
            // rather than the grid decoration.
            this.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Hindari nested-scrolling lag
            isNestedScrollingEnabled = false
            adapter = youtubeAdapter
        }
        mergeBindingHomeYoutube.recyclerView.addItemDecoration(
            HorizontalSpaceItemDecoration(spacingPx)
        )
        // 4) Pasang click listener
        youtubeAdapter?.listener = HomeItemClickHandler(this@HomeFragment, 3)

        // All observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // registered again on the next onViewCreated without piling up. Codes 0 to 14 each map to
        // one stream.
        viewModel.profileLiveData.observe(
            viewLifecycleOwner, CallbackObserver(HomeFragmentCallback(this, 0), 1)
        )
        viewModel.bannerErrorLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 6), 1)
        )

        viewModel.popularErrorLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 7), 1)
        )
        viewModel.categoryErrorLiveData.observe(
            this.viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 8), 1)
        )

        viewModel.newsErrorLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 9), 1)
        )
        viewModel.youtubeErrorLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 10), 1)
        )

        viewModel.weatherLiveData.observe(
            viewLifecycleOwner, CallbackObserver(HomeFragmentCallback(this, 11), 1)
        )
        viewModel.weatherErrorLiveData.observe(
            viewLifecycleOwner, CallbackObserver(HomeFragmentCallback(this, 12), 1)
        )

        viewModel.weatherLoadingLiveData.observe(
            viewLifecycleOwner, CallbackObserver(HomeFragmentCallback(this, 13), 1)
        )

        viewModel.loginLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 14), 1)
        )

        viewModel.bannerLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 1), 1)
        )
        viewModel.popularLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 2), 1)
        )
        viewModel.categoryLiveData.observe(
            viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 3), 1)
        )
        viewModel.youtubeLiveData.observe(
            this.viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 4), 1)
        )
        viewModel.newsLiveData.observe(
            this.viewLifecycleOwner,
            CallbackObserver(HomeFragmentCallback(this, 5), 1)
        )

        // panggil method untuk mengambil data
        Log.d("FRAGMENT_CALL", "getData DIPANGGIL")
        // lifecycleScope is the fragment's scope, not the view's, so the load coroutine is
        // cancelled only when the fragment itself is destroyed.
        lifecycleScope.launch(block = HomeLoadCoroutine(this))

        (binding!!.cardTertiary as SwipeRefreshLayout).setOnRefreshListener(this)     // swipeRefresh
        (binding!!.cardTertiary as SwipeRefreshLayout).setColorSchemeColors(
            ResourcesCompat.getColor(
                resources, R.color.purple_200, null
            )      // warna animasi, artinya ketika di tarik muncul lingkaran loading sedang apa
        )

        // The fab, badge, profile image, search action and the youtube and news titles use
        // HomeFragmentClickListener codes 0 to 5.
        binding!!.fab.setOnClickListener(HomeFragmentClickListener(this, 0))

        binding!!.imageBadge.setOnClickListener(HomeFragmentClickListener(this, 1))

        binding!!.imgProfile.setOnClickListener(HomeFragmentClickListener(this, 2))

        mergeBindingHomeSearchView.actionView.setOnClickListener(HomeFragmentClickListener(this, 3))

        mergeBindingHomeYoutube.titleText.setOnClickListener(HomeFragmentClickListener(this, 4))
        mergeBindingHomeNews.titleText.setOnClickListener(HomeFragmentClickListener(this, 5))
    }


    override fun onRefresh() {
        isRefreshing = true

        Log.d("FRAGMENT_CALL", "getData DIPANGGIL")
        // Starts a new HomeLoadCoroutine with the same block as the first load; the isRefreshing
        // flag set just before this is the only difference from the initial call.
        lifecycleScope.launch(block = HomeLoadCoroutine(this))
    }

    fun showInfoDialog(type: String, title: String, message: String) {
        val dialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        // 1) Inflate via binding
        val binding = SurveyFormHolder.inflate(layoutInflater)
        // The cast throws ClassCastException if rootLayout is not a LinearLayout.
        val root = binding.rootLayout as LinearLayout
        dialog.setContentView(root)

        // BottomSheet expand? Opsional
        dialog.setOnShowListener(BottomSheetExpander(1))

        // 2) Isi teksnya langsung di binding
        binding.messageView.text = message
        binding.titleView.text = title
        // pilih berdasarkan type
        if (type == "coming_soon") {
            // Only the exact string "coming_soon" gets the info icon; any other type, including an
            // empty one, falls through to the maintenance icon.
            binding.iconView.setImageResource(R.drawable.info_app)
        } else {
            binding.iconView.setImageResource(R.drawable.maintenance_app)
        }
        // 3) Tombol OK
        binding.actionView.setOnClickListener { dialog.dismiss() }

        // Cancelable, so back presses and outside taps dismiss the sheet as well as the OK button.
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Tries the youtube app URI scheme first and catches ActivityNotFoundException to fall back to
     * a web URL for the same videoId. The second startActivity is not guarded, so it throws if
     * nothing can handle the web intent either.
     */
    fun openYoutube(videoId: String) {
        val appIntent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId"))
        val webIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=$videoId")
        )

        try {
            startActivity(appIntent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(webIntent)
        }
    }

    fun startBannerAutoSlide() {
        // Removing before posting keeps at most one pending runnable, so calling this several
        // times in a row does not speed the slides up.
        bannerHandler?.removeCallbacks(bannerRunnable!!)
        bannerHandler?.postDelayed(bannerRunnable!!, 3000L)
    }

    fun stopBannerAutoSlide() {
        // Removes any pending auto-slide post; nothing is reposted until startBannerAutoSlide runs
        // again.
        bannerHandler?.removeCallbacks(bannerRunnable!!)
    }

    /**
     * Rebuilds a three-stop top-to-bottom gradient from the current night mode on each call and
     * replaces cardSecondary's background, so binding must be non-null when this is called.
     */
    fun updateBannerScrim() {
        // 1) Apakah sedang dark mode?
        val isDark =
            (resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        // 2) Siapkan warna gradient
        val colors = if (isDark) {
            intArrayOf(
                0xFF121212.toInt(),   // atas: hitam pekat
                0x88121212.toInt(),   // tengah: hitam pekat 53%
                0                     // bawah: transparan
            )
        } else {
            intArrayOf(
                0xFFFFFFFF.toInt(),   // atas: putih
                0x66FFFFFF,         // tengah: putih 40%
                0x00FFFFFF          // bawah: transparan
            )
        }

        // 3) Buat gradient dari atas ke bawah
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, colors
        )

        // 4) Pasang ke overlay view
        binding!!.cardSecondary.background = gradient
    }

    /**
     * Swaps title for the next banner string by sliding both views up by the title's height. For
     * example, with currentBannerIndex 2, three items and a 60 px title, nextIndex is 0: the
     * subtitle starts at +60 and moves to 0 while the title moves from 0 to -60. An empty list
     * makes the modulo divide by zero, and a title with zero height produces no visible movement.
     */
    fun animateBannerText(
        title: TextView, subtitle: TextView, bannerItems: List<String>
    ) {
        // 1) Hitung tinggi geser berdasarkan tinggi title
        val distanceY = title.height.toFloat()
        val nextIndex = (currentBannerIndex + 1) % bannerItems.size

        // 2) Siapkan teks berikutnya tapi taruh di bawah (off-screen)
        subtitle.text = bannerItems[nextIndex]
        // The subtitle is placed one title-height below before becoming visible, so it appears
        // from below instead of flashing in place.
        subtitle.translationY = distanceY
        subtitle.visibility = View.VISIBLE

        // 3) Definisi animasi slide-up untuk title (dari 0 → -dy)
        val slideDownTitle = ObjectAnimator.ofFloat(
            title, "translationY", 0f, -distanceY
        )

        // 4) Definisi animasi slide-up untuk subtitle (dari +dy → 0)
        val slideUpSubtitle = ObjectAnimator.ofFloat(
            subtitle, "translationY", distanceY, 0f
        )

        // 5) AnimatorSet menggabungkan keduanya, durasi 500ms
        AnimatorSet().apply {
            // One 500 ms duration is set on the set and applies to both animators, which run in
            // parallel.
            duration = 500
            playTogether(slideDownTitle, slideUpSubtitle)
            // 6) Listener setelah animasi selesai
            addListener(
                TextSwapAnimatorListener(title, subtitle, this@HomeFragment, nextIndex, bannerItems)
            )
            // When the animation ends, TextSwapAnimatorListener receives both views, the fragment,
            // nextIndex and the list.
            start()
        }
    }
}
