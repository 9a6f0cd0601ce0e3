package lanvovan.melravo._superapp.activities.search

import adapters.CardAdapter
import adapters.HeaderAdapter
import adapters.ItemDiffCallback
import adapters.ReportAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.melravo.ui.ClickDispatcher
import app.remote.DefaultViewModel
import app.search.SearchInitializer
import app.search.SearchInputCollector
import app.search.SearchItemClickListener
import app.search.SearchResultObserver
import kotlinx.coroutines.launch
import lanvovan.melravo.databinding.ActivitySearchBinding
import session.SessionManager

/** Search: the categories while the query is empty; else the services and the news (paged) matching it. */
class SearchActivity : AppCompatActivity() {
    lateinit var binding: ActivitySearchBinding
    lateinit var sharedManager: SessionManager
    @Suppress("UNCHECKED_CAST")
    val viewModel: DefaultViewModel by lazy(SearchInitializer(this, 0) as () -> DefaultViewModel)

    val headerService = HeaderAdapter()
    val headerNews = HeaderAdapter()
    var serviceAdapter: CardAdapter? = null
    var categoryAdapter: CardAdapter? = null
    var pagingAdapter: ReportAdapter? = null
    var mainAdapter: ConcatAdapter? = null
    var shouldScrollToTop = false
    var showEmptyHeader = false
    var isServiceEmpty = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedManager = SessionManager(this)

        serviceAdapter = CardAdapter(ItemDiffCallback(10), 4).apply { listener = SearchItemClickListener(this@SearchActivity, 1) }
        categoryAdapter = CardAdapter(ItemDiffCallback(3), 1).apply { listener = SearchItemClickListener(this@SearchActivity, 0) }
        pagingAdapter = ReportAdapter(ItemDiffCallback(7), 2).apply {
            clickListener = ClickDispatcher(this@SearchActivity, 9)
            addLoadStateListener(SearchResultObserver(this@SearchActivity, 0))
            addOnPagesUpdatedListener { SearchInitializer(this@SearchActivity, 1).invoke() }
        }
        mainAdapter = ConcatAdapter(headerService, serviceAdapter, headerNews, pagingAdapter)
        clearSearch()

        viewModel.categoryLiveData.observe(this) { it?.let(SearchResultObserver(this, 2)) }
        viewModel.serviceLiveData.observe(this) { it?.let(SearchResultObserver(this, 1)) }
        binding.fabBack.setOnClickListener { finish() }
        lifecycleScope.launch { SearchInputCollector(this@SearchActivity).collect() }
    }

    /** Back to the categories grid. */
    fun clearSearch() {
        isServiceEmpty = false
        showEmptyHeader = false
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = categoryAdapter
    }

    /** The empty state shows when neither services nor news match the query. */
    fun updateUi() {
        val query = binding.searchEditText.text?.toString().orEmpty()
        binding.tvEmptyState.visibility =
            if (query.isNotBlank() && isServiceEmpty && showEmptyHeader) View.VISIBLE else View.GONE
    }

    companion object {
        val defaultValue = 0
    }
}
