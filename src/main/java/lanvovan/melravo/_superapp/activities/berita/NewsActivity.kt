package lanvovan.melravo._superapp.activities.berita

import adapters.ItemDiffCallback
import adapters.ReportAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiConfig
import app.melravo.ui.ClickDispatcher
import app.remote.NewsPagingSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lanvovan.melravo.databinding.ActivityNewsBinding

/** All the portal's news, paged; an article opens in a custom tab. */
class NewsActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewsBinding
    val adapter = ReportAdapter(ItemDiffCallback(7), 2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.clickListener = ClickDispatcher(this, 4)
        adapter.addLoadStateListener { states ->
            val refresh = states.source.refresh
            binding.loading.visibility = if (refresh is LoadState.Loading && !binding.swipeRefresh.isRefreshing) View.VISIBLE else View.GONE
            if (refresh !is LoadState.Loading) binding.swipeRefresh.isRefreshing = false
            binding.layoutError.visibility = if (refresh is LoadState.Error) View.VISIBLE else View.GONE
            if (refresh is LoadState.Error) binding.textError.text = refresh.error.message
        }
        binding.fabBack.setOnClickListener { finish() }
        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }
        binding.buttonRetry.setOnClickListener { adapter.retry() }
        val config = ApiConfig(this)
        lifecycleScope.launch {
            Pager(PagingConfig(pageSize = 5)) { NewsPagingSource(config, "") }.flow.collectLatest {
                @Suppress("UNCHECKED_CAST")
                adapter.submitData(it as PagingData<Any>)
            }
        }
    }

    companion object {
        val defaultValue = 0
    }
}
