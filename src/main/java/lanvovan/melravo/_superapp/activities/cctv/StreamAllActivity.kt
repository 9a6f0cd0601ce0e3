/*
 * Shows the streams for the current day in a vertical list with swipe-to-refresh, and can open a
 * point in Google Maps. onCreate binds the views, fits the bottom system-bar inset, builds a
 * CardAdapter and then starts the first load. loadStreams asks the lazily built view model for
 * today's streams inside lifecycleScope. Both success and failure end the refresh spinner and hide
 * the loading view. The view model is given a lambda that calls loadStreams again, so it can
 * trigger a reload.
 */
package lanvovan.melravo._superapp.activities.cctv

import tasks.CloseOnBackCallback

import views.RootViewHelper

import app.tasks.EmptyStateBinding

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import banner.BannerSectionBinding

import kotlinx.coroutines.launch

import sheets.ActivityStreamAllBinding

import lanvovan.melravo.R

import app.auth.ActionHandler

import java.text.SimpleDateFormat
import java.util.Locale

import stream.BackClickListener

import adapters.CardAdapter
import adapters.ItemDiffCallback

/**
 * The activity is its own refresh listener, so a swipe on swipeRefresh calls onRefresh here.
 */
class StreamAllActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {
    private lateinit var binding: ActivityStreamAllBinding
    private lateinit var emptyStateBinding: EmptyStateBinding
    private lateinit var bannerBinding: BannerSectionBinding

    /**
     * Backing list reused across loads; each successful load clears and refills it before a copy
     * goes to the adapter.
     */
    private var streams = ArrayList<Any>()
    private var adapter: CardAdapter? = null

    /**
     * Built on first use, inside loadStreams; the lambda passed in calls loadStreams again, so the
     * view model can start a reload.
     */
    private val viewModel: StreamViewModels<Any> by lazy {
        PublicStreamViewModels { loadStreams() }
    }

    @SuppressLint("SimpleDateFormat")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()


        binding = ActivityStreamAllBinding.inflate(layoutInflater)
        // Both extra bindings bind to views inside the same inflated root instead of inflating
        // their own layouts.
        emptyStateBinding = EmptyStateBinding.bind(binding.root)
        bannerBinding = BannerSectionBinding.bind(binding.root)
        setContentView(binding.root)
        // Only the bottom system-bar inset becomes padding, so the content clears the navigation
        // bar; returning CONSUMED stops the insets from reaching child views.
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
        binding.fabBack.setOnClickListener(BackClickListener(this, 0));
        val sessionPref = getSharedPreferences(getString(R.string.prefSession), Context.MODE_PRIVATE)
        val userPref = getSharedPreferences(getString(R.string.prefUser), Context.MODE_PRIVATE)
        val introPref = getSharedPreferences(getString(R.string.prefIntro), Context.MODE_PRIVATE)
        val devicePref = getSharedPreferences(getString(R.string.prefDevice), Context.MODE_PRIVATE)
        val edtDevice = devicePref.edit()
        val edtSession = sessionPref.edit()
        val edtUser = userPref.edit()
        val edtIntro = introPref.edit()
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.swipeRefresh.setColorSchemeColors(
            resources.getColor(R.color.purple_200, null)
        );
        onBackPressedDispatcher.addCallback(this, CloseOnBackCallback(this, 17))
        // Stays visible until loadStreams finishes, whichever way it ends.
        binding.loading.visibility = View.VISIBLE;
        val streamAdapter = CardAdapter(
            itemDiffCallback = ItemDiffCallback(12), type = 6
        );
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recycleViewContainer.apply {
            setLayoutManager(layoutManager);
            setNestedScrollingEnabled(true);
            setAdapter(streamAdapter);
        }
        // Kept in the field because loadStreams submits through it; until this line it is null,
        // and a load would update no list.
        adapter = streamAdapter
        adapter?.setClickListener(ActionHandler(this, 2))

        // The first load runs only once the views and the adapter are in place.
        loadStreams();

    }

    override fun onRefresh() {
        loadStreams()
    }

    fun loadStreams() {
        // Runs on the main thread and is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            runCatching {
                // Asks for local midnight through 23:59:59 of today; on day D that is D 00:00:00
                // to D 23:59:59.
                viewModel.fetchStream(
                    this@StreamAllActivity,
                    org.threeten.bp.LocalDate.now().atStartOfDay(),
                    org.threeten.bp.LocalDate.now().atTime(23, 59, 59)
                )
            }.onSuccess { data ->
                streams.clear()
                streams.addAll(data)
                // A snapshot copy is submitted, so later clear and addAll calls on streams do not
                // alter the list the adapter already holds.
                adapter?.submitList(streams.toList())
                binding.swipeRefresh.isRefreshing = false
                binding.loading.visibility = View.GONE
            }.onFailure {
                // a load cancelled as the screen goes is no failure
                if (it !is kotlinx.coroutines.CancellationException) Toast.makeText(this@StreamAllActivity, getString(R.string.error), Toast.LENGTH_SHORT).show()
                // A failure leaves an empty list and stops both indicators, just as success does.
                adapter?.submitList(emptyList())
                binding.swipeRefresh.isRefreshing = false
                binding.loading.visibility = View.GONE
            }
        }
    }

    fun openMaps(lat: Double, lng: Double) {
        // The URI centres on the point and also queries it; lat -6.2 and lng 106.8 give
        // geo:-6.2,106.8?q=-6.2,106.8.
        val gmmIntentUri = "geo:$lat,$lng?q=$lat,$lng".toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            setPackage("com.google.android.apps.maps") // paksa buka di Google Maps
        }

        // resolveActivity returns null when no installed app handles this package-restricted
        // intent; without the check, startActivity would throw ActivityNotFoundException.
        if (mapIntent.resolveActivity(packageManager) != null) {
            startActivity(mapIntent)
        } else {
            Toast.makeText(this, "Google Maps is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        val REQUEST_CODE: Int = 0
    }

}
