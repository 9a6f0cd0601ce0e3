package lanvovan.melravo._superapp.activities.sidoja

import adapters.ItemDiffCallback
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiConfig
import app.account.CallbackObserver
import app.albevan.ActivityCallback
import app.blood.BloodClickListener
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import app.remote.fetchDonor
import app.tasks.EmptyStateBinding
import banner.BannerSectionBinding
import lanvovan.melravo._superapp.activities.adapters.AdapterDataAllStock
import lanvovan.melravo._superapp.models.StockItem
import lanvovan.melravo.databinding.ActivityBloodBinding

/** Blood stock by blood type, with the time it was counted (https://service-a.example). */
class BloodActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivityBloodBinding
    lateinit var mergeBinding: EmptyStateBinding
    lateinit var bannerBinding: BannerSectionBinding
    var stockList = ArrayList<StockItem>()
    var adapter: AdapterDataAllStock? = null
    private val viewModel by lazy {
        ViewModelProvider(this, SuperAppViewModelFactory(ApiConfig(this)))[SuperAppViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBloodBinding.inflate(layoutInflater)
        mergeBinding = EmptyStateBinding.bind(binding.root)
        bannerBinding = BannerSectionBinding.bind(binding.root)
        setContentView(binding.root)
        binding.fabBack.setOnClickListener(BloodClickListener(this, 0))
        binding.swipeRefresh.setOnRefreshListener(this)
        adapter = AdapterDataAllStock(ItemDiffCallback(2))
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        loadData()
    }

    override fun onRefresh() {
        loadData()
    }

    fun loadData() {
        liveData { viewModel.fetchDonor(this) }.observe(this, CallbackObserver(ActivityCallback(this, 4), 4))
    }

    companion object {
        @JvmField
        val flag = 0
    }
}
