/*
 * Shows a pull-to-refresh list of reports. onCreate wires the insets, the swipe refresh, a
 * ReportAdapter with load-state header and footer rows, a scroll listener and a back-to-top
 * button, then launches AlbeVanQueryLoader in lifecycleScope. onRefresh repeats that same launch,
 * so the first load and every swipe take one path. ScrollCallback and the btnTop ClickHandler
 * receive the same layout manager instance.
 */
package lanvovan.melravo._superapp.activities.pengaduan

import app.clicks.ActionClickListener
import adapters.ListenerWrapper
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import clicks.WrappedClickListener
import com.google.android.material.divider.MaterialDividerItemDecoration
import controllers.WorkAddControllerHelper
import lanvovan.melravo.R
import app.auth.InsetsAndBundleHandler
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.albevan.ActivityCallback
import app.albevan.AlbeVanQueryLoader
import app.albevan.AlbeVanViewModelProvider
import app.remote.SearchViewModel
import app.albevan.ReportActionHandler
import lanvovan.melravo.databinding.ActivityAlbeVanBinding
import app.report.ui.ForwardingListener
import app.report.ui.ReportAdapter
import scroll.ClickHandler
import scroll.ScrollCallback
import views.RootViewHelper

class AlbeVanActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: ActivityAlbeVanBinding
    /**
     * Lazy, so the provider runs only on the first read of value; the result is cast to
     * SearchViewModel, which throws ClassCastException if the provider returns another type.
     */
    val lazyViewModel = lazy { AlbeVanViewModelProvider(this, 0).invoke() as SearchViewModel }

    var reportPresenter: ReportAdapter? = null
    /**
     * This is a val that is never reassigned, so every load from onCreate and onRefresh passes the
     * same id.
     */
    private val reportId = ""
    private val viewPool = RecycledViewPool()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityAlbeVanBinding.inflate(layoutInflater)
        // Both helpers get binding.root before setContentView attaches it to the window.
        WorkAddControllerHelper.injectComponents(binding.root)
        RootViewHelper.setup(binding.root)

        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator, InsetsAndBundleHandler(18))
        // The activity is its own listener, so a pull gesture calls onRefresh below.
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(
                R.color.purple_200,
                null
            )
        )
        SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        SimpleDateFormat("HH:mm", Locale("in", "ID"))
        mapOf(
            "user_email" to "user@example.com",
            "user_name" to "John Doe",
            "user_id" to "12345"
        )

        reportPresenter = ReportAdapter(viewPool)
        // Runs before the adapter is attached to the recycler view at the adapter assignment
        // below.
        reportPresenter?.refresh()

        // Built and discarded; only the construction with the divider theme attributes runs
        MaterialDividerItemDecoration(this, LinearLayoutManager.VERTICAL)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        // The recycler view gets the concatenated adapter returned by withLoadStateHeaderAndFooter
        // rather than reportPresenter itself. reportPresenter was assigned just above, so this is
        // not null.
        binding.recyclerView.adapter = reportPresenter?.withLoadStateHeaderAndFooter(
            ListenerWrapper(AlbeVanViewModelProvider(this, 1)),
            ListenerWrapper(AlbeVanViewModelProvider(this, 2))
        )

        // SwipeRefreshLayout asks this callback whether the child can still scroll up before it
        // lets a pull start a refresh.
        binding.swipeRefresh.setOnChildScrollUpCallback(
            ForwardingListener(this, 7)
        )
        // The button starts hidden.
        binding.btnTop.hide()

        // BooleanRef is a mutable box passed by reference, so ScrollCallback reads and writes this
        // one shared flag, which starts as true.
        val isScrolling = Ref.BooleanRef()
        isScrolling.element = true
        // This is the LinearLayoutManager set above, and it is shared by the scroll listener and
        // the btnTop click handler.
        val linearLayoutManager = binding.recyclerView.getLayoutManager()

        binding.recyclerView.addOnScrollListener(
            ScrollCallback(
                linearLayoutManager,
                this,
                isScrolling,
                3
            )
        )
        binding.btnTop.setOnClickListener(
            WrappedClickListener(
                ActivityCallback(ClickHandler(linearLayoutManager, 3), 1)
            )
        )

        // Each load-state change builds a new ActivityCallback and invokes it with that state.
        reportPresenter?.addLoadStateListener { ActivityCallback(this, 0)(it) }
        reportPresenter?.actionHandler = ReportActionHandler(0)

        Log.d("DATA PUBLIC REPORT", "get")
        // The launch is bound to lifecycleScope, so the load is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch { AlbeVanQueryLoader(this@AlbeVanActivity, reportId).load() }

        binding.fab112.setOnClickListener(ActionClickListener(this, 17))
    }

    override fun onRefresh() {
        Log.d("DATA PUBLIC REPORT", "get")
        lifecycleScope.launch { AlbeVanQueryLoader(this@AlbeVanActivity, reportId).load() }
    }
}
