package lanvovan.melravo._superapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import adapters.CardAdapter
import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import api.ApiConfig
import app.auth.ActionHandler
import app.auth.AllServicesClickListener
import app.auth.AllServicesLoadFlow
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lanvovan.melravo._superapp.models.LayananItem
import lanvovan.melravo.databinding.ActivityAllServicesBinding
import session.SessionManager

/** All services: the popular ones, then every category's; search, refresh, and each opens as on the home tab. */
class AllServicesActivity : AppCompatActivity() {
    lateinit var binding: ActivityAllServicesBinding
    val lazyViewModel: Lazy<SuperAppViewModel> = lazy {
        ViewModelProvider(this, SuperAppViewModelFactory(ApiConfig(this)))[SuperAppViewModel::class.java]
    }
    val adapter = CardAdapter(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }, 5)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.adapter = adapter
        adapter.listener = ActionHandler(this, 0)
        binding.fabBack.setOnClickListener(AllServicesClickListener(this, 0))
        binding.buttonSearch.setOnClickListener(AllServicesClickListener(this, 1))
        binding.swipeRefresh.setOnRefreshListener { refresh(this) }
        binding.buttonRetry.setOnClickListener(AllServicesClickListener(this, 2))
        refresh(this)
    }

    /** A service: its status sheet, or its activity (login first where needed), store page, website or phone. */
    fun openDetail(item: LayananItem?) {
        val layanan = item ?: return
        when {
            layanan.status == "coming_soon" || layanan.status == "maintenance" -> Toast.makeText(
                this, if (layanan.status == "coming_soon") "Segera Hadir" else "Sedang Dalam Perawatan", Toast.LENGTH_SHORT
            ).show()
            layanan.openActivity == "Y" -> if (layanan.isLogin == "Y" && SessionManager(this).getToken() == null) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else try {
                startActivity(Intent(this, Class.forName(layanan.actionActivityAndroid.orEmpty())))
            } catch (e: ClassNotFoundException) {
                Toast.makeText(this, "Activity tidak ditemukan", Toast.LENGTH_SHORT).show()
            }
            !layanan.urlPlaystore.isNullOrEmpty() -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(layanan.urlPlaystore)))
            !layanan.urlWebsite.isNullOrEmpty() -> CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(layanan.urlWebsite))
            !layanan.linkTelepon.isNullOrEmpty() -> CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(layanan.linkTelepon))
            else -> Toast.makeText(this, "Tidak ada tautan yang tersedia", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        /** Loads the list anew. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun refresh(activity: AllServicesActivity) {
            activity.lifecycleScope.launch(block = AllServicesLoadFlow(activity, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
