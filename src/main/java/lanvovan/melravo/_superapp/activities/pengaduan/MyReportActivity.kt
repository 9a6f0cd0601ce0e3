/*
 * Lists the user's own reports in a paged RecyclerView with a load-state header and footer, a
 * status filter button and a scroll-to-top button. onCreate builds the ReportAdapter, attaches its
 * listeners and then calls loadReports. loadReports launches submitReport in lifecycleScope.
 * setupRecyclerView hands a PagingData to MyReportRefreshContinuation together with this activity.
 * The click, scroll and load-state helpers are each built from this activity and an integer. The
 * binding, adapter and filter fields are left public for code outside the class.
 */
package lanvovan.melravo._superapp.activities.pengaduan

import views.RootViewHelper

import app.tasks.EmptyStateBinding

import clicks.WrappedClickListener

import app.auth.ViewFunctionAdapter


import scroll.ClickHandler
import scroll.ScrollCallback

import fragments.ActivityMyReportBinding

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RadioButton

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import banner.BannerSectionBinding

import com.google.android.material.divider.MaterialDividerItemDecoration

import lanvovan.melravo.R

import adapters.ItemDiffCallback
import adapters.ListenerWrapper
import adapters.ReportAdapter

import app.melravo.ui.ClickDispatcher
import app.albevan.MyReportActions
import app.albevan.MyReportRefreshContinuation
import app.albevan.submitReport
import app.remote.SearchViewModel
import app.albevan.MyReportClickListener
import app.albevan.MyReportObserver
import app.albevan.ReportFilter

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

/**
 * The activity is its own refresh listener; a swipe calls onRefresh, which reloads using the
 * current statusFilter.
 */
class MyReportActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivityMyReportBinding
    lateinit var mergeBinding: EmptyStateBinding

    private val lapor: MutableList<Any> = mutableListOf()
    var adapter: ReportAdapter? = null
    /**
     * An empty string rather than null, so the userId!! calls in onCreate and onRefresh do not
     * throw.
     */
    val userId: String? = ""
    /**
     * MyReportActions is invoked only when the value is first read; if its result is not a
     * SearchViewModel, the cast throws ClassCastException.
     */
    val viewModel: Lazy<SearchViewModel> = lazy { MyReportActions(this, 0)() as SearchViewModel }

    /**
     * The filter starts at semua, while selectedChip and selectedFilter start as null.
     */
    var statusFilter: ReportFilter? = ReportFilter.semua
    var selectedChip: RadioButton? = null
    var selectedFilter: ReportFilter? = null

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityMyReportBinding.inflate(layoutInflater)
        mergeBinding = EmptyStateBinding.bind(binding.root)
        BannerSectionBinding.bind(binding.root)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = systemBars.bottom)
            WindowInsetsCompat.CONSUMED
        }
        val formatPublish = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val formatTabel = SimpleDateFormat("HH:mm", Locale("in", "ID"))

        val userProperties = mapOf(
            "user_email" to "user@example.com",
            "user_name" to "John Doe",
            "user_id" to "12345"
        )
        RootViewHelper.setup(binding.root)
        val sessionPref = getSharedPreferences(getString(R.string.prefSession), Context.MODE_PRIVATE)
        val userPref = getSharedPreferences(getString(R.string.prefUser), Context.MODE_PRIVATE)
        val introPref = getSharedPreferences(getString(R.string.prefIntro), Context.MODE_PRIVATE)
        val devicePref = getSharedPreferences(getString(R.string.prefDevice), Context.MODE_PRIVATE)
        val edtDevice = devicePref.edit()
        val edtSession = sessionPref.edit()
        val edtUser = userPref.edit()
        val edtIntro = introPref.edit()
        binding.fabBack.setOnClickListener(MyReportClickListener(this, 2));
        binding.fab112.setOnClickListener(MyReportClickListener(this, 1));
        binding.swipeRefreshActivity.setOnRefreshListener(this);
        binding.swipeRefreshActivity.setColorSchemeColors(
            resources.getColor(R.color.purple_200, null)
        );

        binding.loading.visibility = View.VISIBLE;
        val streamAdapter = ReportAdapter(
            ItemDiffCallback(22), 4
        )
        streamAdapter.refresh()
        val dividerItemDecoration = MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recycleViewContainer.apply {
            setLayoutManager(layoutManager);
            setNestedScrollingEnabled(true);
            // Tells RecyclerView that adapter changes do not change the list's own size, so it can
            // skip a full relayout on item updates.
            setHasFixedSize(true)
            // The list shows the ConcatAdapter that withLoadStateHeaderAndFooter returns, while
            // the field keeps the inner ReportAdapter, so the load-state and click listeners
            // attach to the paging adapter itself.
            setAdapter(
                streamAdapter.withLoadStateHeaderAndFooter(
                    header = ListenerWrapper(MyReportActions(this@MyReportActivity, 2)),
                    footer = ListenerWrapper(MyReportActions(this@MyReportActivity, 1))
                )
            );
        }
        adapter = streamAdapter

        // The button starts hidden; stateFab is a mutable boolean holder starting at true that the
        // scroll callback keeps across scroll events.
        binding.btnTop.hide()
        val stateFab = Ref.BooleanRef()
        stateFab.element = true
        binding.recycleViewContainer.addOnScrollListener(
            ScrollCallback(
                binding.recycleViewContainer.getLayoutManager(),
                this,
                stateFab,
                2
            )
        )
        // The click passes through two wrappers to a ClickHandler that gets the same layout
        // manager as the scroll callback.
        binding.btnTop.setOnClickListener(
            WrappedClickListener(
                ViewFunctionAdapter(
                    ClickHandler(
                        binding.recycleViewContainer.getLayoutManager(),
                        2
                    ),
                    6
                )
            )
        )

        // Each load-state update builds a new MyReportObserver for this activity and invokes it
        // with the states.
        adapter?.addLoadStateListener { MyReportObserver(this, 0)(it) }
        adapter?.clickListener = ClickDispatcher(this, 5)
        // "semua" (all) is sent as no status filter
        val status = statusFilter?.takeIf { it != ReportFilter.semua }?.name
        // The first load runs only after the adapter and its listeners exist.
        loadReports(userId!!, status)
        binding.btnFilterStatus.setOnClickListener(
            WrappedClickListener(ViewFunctionAdapter(MyReportObserver(this, 1), 6))
        )
    }

    override fun onRefresh() {
        loadReports(userId!!, statusFilter?.name)
    }

    /**
     * Null arguments are sent as empty strings; a null status, for example, reaches submitReport
     * as an empty string.
     */
    fun loadReports(userId: String?, status: String?) {
        Log.d("DATA PUBLIC REPORT", "get")
        // Tied to lifecycleScope, so submitReport is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            submitReport(userId ?: "", status ?: "")
        }
    }

    fun setupRecyclerView(data: PagingData<Any>) {
        // invokeSuspend is called directly on a new continuation built from the page data and this
        // activity, outside any coroutine launched here.
        MyReportRefreshContinuation(data, this, "").invokeSuspend()
    }

    companion object {
        val REQUEST_CODE: Int = 0
    }

}
