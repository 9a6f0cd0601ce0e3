/*
 * Shows a paged feed list with pull-to-refresh, a scroll-to-top button and a search bar. A
 * ReportAdapter is wrapped with load-state header and footer adapters and attached to a vertical
 * RecyclerView. Scroll, load-state and item-click events go to helper callbacks that receive this
 * fragment or the list's layout manager. Data arrives through loadFeed, which runs in
 * lifecycleScope once on view creation and again on each refresh, always with the query field.
 * SuperAppViewModel is assembled lazily from a store, factory and extras produced by FeedAction
 * instances 0 to 2.
 */
package lanvovan.melravo._superapp.ui.fragments.feed

import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.google.android.material.divider.MaterialDividerItemDecoration
import lanvovan.melravo.R
import session.SessionManager
import app.dispatch.CallbackDispatcher
import app.clicks.ActionClickListener
import app.melravo.ui.ClickDispatcher
import viewbinding.FragmentFeedBinding
import views.RootViewHelper
import scroll.ClickHandler
import feedhelpers.FeedAction
import feedhelpers.InsetsListener
import scroll.ScrollCallback
import adapters.ReportAdapter
import adapters.ListenerWrapper
import adapters.ItemDiffCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.remote.SuperAppViewModel

class FeedFragment : Fragment(), OnRefreshListener {
    var binding: FragmentFeedBinding? = null
    /**
     * Public and nullable; stays null until onViewCreated creates it.
     */
    var sharedManager: SessionManager? = null
    private val query: String = ""
    /**
     * Null until onViewCreated builds it; replaced with a new adapter each time the view is
     * recreated.
     */
    var pagingController: ReportAdapter? = null
    private val lazyStore = lazy(FeedAction(this, 0))
    private val lazyExtras = lazy(FeedAction(this, 1))
    private val lazyFactory = lazy(FeedAction(this, 2))
    /**
     * Built on first access by reading the three lazies and casting them to ViewModelStore,
     * ViewModelProvider.Factory and CreationExtras, so FeedAction indices 0, 1 and 2 must yield
     * those types or the casts throw ClassCastException.
     */
    val superAppViewModel: SuperAppViewModel by lazy {
        ViewModelProvider(lazyStore.value as ViewModelStore, lazyFactory.value as ViewModelProvider.Factory, lazyExtras.value as CreationExtras)[SuperAppViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = FragmentFeedBinding.inflate(inflater, container, false)
        this.binding = newBinding
        RootViewHelper.setup(newBinding.root)
        return newBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)
        this.sharedManager = SessionManager(this.requireContext())
        // Copied into a non-null local once, so the rest of the method needs no !!; valid only
        // until onDestroyView clears the field.
        val binding = this.binding!!
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeColors(
            *listOf(resources.getColor(R.color.purple_200,null)).toIntArray()
        )

        // Insets for the whole fragment root go to InsetsListener index 1; the search bar below
        // gets its own instance with index 0.
        ViewCompat.setOnApplyWindowInsetsListener(requireView(),InsetsListener(this,1))

        var bgGradient: GradientDrawable
        // The status-bar overlay gradient takes one set of three colors outside night mode and
        // another in night mode, chosen from the UI_MODE_NIGHT_MASK bits of the current
        // configuration.
        if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
            bgGradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, listOf(-1, 1728053247, 16777215).toIntArray())
        } else {
            bgGradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, listOf(-15592942, -2012081646, 0).toIntArray())
        }

        binding.statusBarOverlay.setBackground(bgGradient)

        ViewCompat.setOnApplyWindowInsetsListener(binding.searchbar, InsetsListener(this, 0))

        // Built with an ItemDiffCallback, and refresh() is invoked right away, before the adapter
        // is attached to the list.
        this.pagingController = ReportAdapter(
            ItemDiffCallback(6) ,
            0
        ).also { it.refresh() }

        val context = this.requireContext()
        // Built but never attached to the list
        val divider = MaterialDividerItemDecoration(context, LinearLayoutManager.VERTICAL)

        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.isNestedScrollingEnabled = true
        // Tells RecyclerView that adapter content changes do not change its own size, so it can
        // skip re-measuring itself on item updates.
        binding.recycler.setHasFixedSize(true)

        // withLoadStateHeaderAndFooter returns a ConcatAdapter of header, paged adapter and
        // footer; the RecyclerView gets this combined adapter, while load-state and click
        // listeners are set on pagingController itself.
        val adapter = pagingController?.withLoadStateHeaderAndFooter(
            ListenerWrapper(FeedAction(this, 3)),
            ListenerWrapper(FeedAction(this, 4))
        )
        binding.recycler.adapter = adapter

        // The top button starts hidden, and the scroll callback below receives this fragment to
        // act on it.
        binding.btnTop.hide()

        // A mutable boolean holder starting at true, shared by reference with ScrollCallback so it
        // can keep state across scroll events.
        var mRecyclerViewState = Ref.BooleanRef()
        mRecyclerViewState.element = true

        var layoutManager = binding.recycler.layoutManager

        // The scroll listener and the top button's ClickHandler both get the same layout manager
        // instance that the RecyclerView uses.
        binding.recycler.addOnScrollListener(ScrollCallback(layoutManager, this, mRecyclerViewState, 0))

        // The click passes through three layers: ActionClickListener wraps CallbackDispatcher
        // index 5, which wraps ClickHandler index 0 holding the layout manager.
        binding.btnTop.setOnClickListener(
                
            ActionClickListener(CallbackDispatcher(ClickHandler(layoutManager, 0), 5))
        )

        // Load-state changes go to CallbackDispatcher index 6 and item clicks to ClickDispatcher
        // index 1, both holding this fragment.
        pagingController?.addLoadStateListener(CallbackDispatcher(this, 6))
        pagingController?.clickListener = ClickDispatcher(this, 1)

        // The first load starts after the adapter and all listeners are set up.
        lifecycleScope.launch {
            loadFeed(this@FeedFragment,query)
        }


        // Here ActionClickListener takes this fragment and index 7 directly, unlike the top
        // button, which wraps a dispatcher.
        binding.fab112.setOnClickListener(
                
            ActionClickListener(this, 7)
        )
    }

    /**
     * Pull-to-refresh starts another loadFeed with the same query field, the same as the first
     * load in onViewCreated.
     */
    override fun onRefresh() {
        lifecycleScope.launch {
            loadFeed(this@FeedFragment,query)
        }
    }
}
