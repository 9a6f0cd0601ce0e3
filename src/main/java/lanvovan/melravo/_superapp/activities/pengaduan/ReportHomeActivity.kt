/*
 * Shows a report home screen. It binds the layout and asks for the user's data when the stored
 * user has no phone. It sets up a horizontal report list, pull-to-refresh and back handling, then
 * observes the view model's dashboard data. Both the first load in onCreate and every
 * pull-to-refresh go through loadReports, which starts a dashboard fetch and a search as two
 * separate coroutines. Companion helpers bind summary cards with an animated count and attach
 * their click listeners.
 */
package lanvovan.melravo._superapp.activities.pengaduan

import clicks.WrappedClickListener
import tasks.CloseOnBackCallback
import session.SessionManager
import app.main.listeners.CancelListener
import views.RootViewHelper
import scroll.ScrollListener
import app.melravo.ui.ClickDispatcher
import androidx.core.view.ViewCompat
import decorations.HorizontalSpaceItemDecoration
import app.remote.SearchViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import databinding.ActivityReportHomeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dispatch.ListenerObserver
import app.auth.InsetsAndBundleHandler
import app.auth.ViewFunctionAdapter
import adapters.ItemDiffCallback
import adapters.ReportAdapter
import app.albevan.ReportHomeClickListener
import app.albevan.ReportHomeDialogListener
import app.albevan.ReportHomeHandler
import app.albevan.ReportHomeInitializer
import app.albevan.LocationSettingsCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.albevan.ReportHomeSearchContinuation
import app.remote.DashboardFetchCoroutine
import app.albevan.StatusItem
import com.google.android.material.color.MaterialColors
import androidx.activity.enableEdgeToEdge
import reflection.ClassNameUtils
import listadapters.SubStatusAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.material.card.MaterialCardView
import lanvovan.melravo.R
import java.text.SimpleDateFormat
import java.util.Locale

class ReportHomeActivity : AppCompatActivity(), OnRefreshListener {
    companion object {
        const val defaultCode: Int = 0

        /**
         * Sets a card's background, title and icon, then shows the count; the last count shown is
         * kept in the txtCount tag so the next bind can animate from it.
         */
        @JvmStatic
        fun bindCard(
            card: MaterialCardView,
            title: String,
            count: Int,
            @DrawableRes iconRes: Int,
            @ColorInt backgroundColor: Int
        ) {

            // 1. Set background warna
            card.setCardBackgroundColor(backgroundColor)

            card.findViewById<TextView>(R.id.txtTitle).text = title
            card.findViewById<ImageView>(R.id.imgIcon).setImageResource(iconRes)

            val txtCount = card.findViewById<TextView>(R.id.txtCount)

            // A missing tag, or one that is not an Int, reads as -1, meaning the card has not been
            // bound yet.
            val oldValue = txtCount.tag as? Int ?: -1
            if (oldValue != count) {
                // A negative old value starts the animation at 0. Example: the first bind with 12
                // runs 0→12, and a later bind with 20 runs 12→20 over 600 ms.
                val animator = ValueAnimator.ofInt(oldValue.takeIf { it >= 0 } ?: 0, count)
                animator.duration = 600
                animator.addUpdateListener { txtCount.text = it.animatedValue.toString() }
                animator.start()
                // The tag gets the target value right away, so a rebind during a running animation
                // compares against the new count, not the frame on screen.
                txtCount.tag = count
            } else {
                // An unchanged count is written directly, with no animation.
                txtCount.text = count.toString()
            }
        }

        @JvmStatic
        fun setCardClickListener(card: MaterialCardView, onClick: (View) -> Unit) {
            // The lambda is wrapped in ViewFunctionAdapter and then WrappedClickListener before it
            // is attached to the card.
            card.setOnClickListener(WrappedClickListener(ViewFunctionAdapter(onClick, 7)))
        }

    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityReportHomeBinding
    var reportAdapter: ReportAdapter? = null
    /**
     * Built lazily, so the instance from ReportHomeInitializer is created at the first .value
     * read, which happens in onCreate.
     */
    val viewModel: Lazy<SearchViewModel> = ClassNameUtils.create { ReportHomeInitializer(this, 1)() as SearchViewModel }
    lateinit var sharedManager: SessionManager
    var locationRequest: LocationRequest? = null
    /**
     * Update interval in milliseconds, used with fastestInterval to build locationRequest in
     * onCreate.
     */
    val interval: Long = 3000
    val fastestInterval: Long = 1000
    /**
     * Fixed value, so the first load and every refresh run the same search.
     */
    val query = ""
    /**
     * The launchers are registered as property initializers, during construction, because the
     * Activity Result API requires registration before the activity is started. All three share
     * LocationSettingsCallback with a different index.
     */
    val firstResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(), LocationSettingsCallback(this, 1) as ActivityResultCallback<Map<String, Boolean>>
    )
    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LocationSettingsCallback(this, 2) as ActivityResultCallback<ActivityResult>
    )
    val thirdResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(), LocationSettingsCallback(this, 3) as ActivityResultCallback<ActivityResult>
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is enabled before the content view is set; the insets listener on
        // coordinatorLayout then applies the system bar insets.
        enableEdgeToEdge()
        binding = ActivityReportHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedManager = SessionManager(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinatorLayout, InsetsAndBundleHandler(22))
        val format = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val hourFormat = SimpleDateFormat("HH:mm", Locale("in", "ID"))
        mapOf(
            Pair("user_email", "user@example.com"),
            Pair("user_name", "John Doe"),
            Pair("user_id", "12345"),
        )

        RootViewHelper.setup(binding.root)
        binding.fabBack.setOnClickListener(ReportHomeClickListener(this, 0))

        val user = sharedManager.getUser()
        // A null user and a user without a phone are both treated the same way.
        if(user?.phone==null){
            val positiveAction = ReportHomeDialogListener(this, 1)
            val negativeAction = ReportHomeDialogListener(this, 2)

            val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom).apply {
                // The dialog cannot be dismissed by tapping outside it, so the user has to press
                // one of its two buttons.
                setCancelable(false)
                setTitle("Lengkapi Data Anda")
                setMessage("Silahkan lengkapi data anda, NO HP/WA harus di isi untuk melanjutkan")
                setPositiveButton("OKE", positiveAction)
                setNegativeButton("BATAL", negativeAction)
            }.show()
            // The title and message views exist only after show(). findViewById can return null
            // here, which is why the colors are applied through ?.let.
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.let { textView ->
                textView.setTextColor(MaterialColors.getColor(this, R.attr.colorOnSurface, Color.BLACK))
            }
            dialog.findViewById<TextView>(android.R.id.message)?.let { textView ->
                textView.setTextColor(MaterialColors.getColor(this, R.attr.colorOnSurface, Color.GRAY))
            }
        }


        binding.allHistory.setOnClickListener(ReportHomeClickListener(this, 1))
        binding.fabAdd.setOnClickListener(ReportHomeClickListener(this, 2))

        // The activity is its own refresh listener, so a pull calls onRefresh.
        binding.swipeRefresh.setOnRefreshListener( this)
        binding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.purple_200, null))

        val callback = CloseOnBackCallback(this, 21)
        onBackPressedDispatcher.addCallback(this, callback)
        // Balanced-power priority with a 3000 ms interval and a 1000 ms minimum. It does not wait
        // for an accurate fix, and the result is kept in locationRequest.
        val locationRequestBuilder = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, interval)
        locationRequestBuilder.setMinUpdateIntervalMillis(fastestInterval)
        locationRequestBuilder.setGranularity(0)
        locationRequestBuilder.setWaitForAccurateLocation(false)
        locationRequest = locationRequestBuilder.build()

        reportAdapter = ReportAdapter(ItemDiffCallback(23), 5)
        // refresh is called on the adapter before it is attached to the RecyclerView.
        reportAdapter!!.refresh()

        // 5 dp converted with the system display density; for example, a density of 2.0 gives 10
        // px of spacing between items.
        val spacing = (5 * Resources.getSystem().displayMetrics.density).toInt()
        binding.recycleViewContainer.apply {
            setLayoutManager(
                LinearLayoutManager(
                    this@ReportHomeActivity,
                    RecyclerView.HORIZONTAL,
                    false
                )
            )
            this.setNestedScrollingEnabled(false)
            // This tells the RecyclerView that its size does not depend on the adapter's contents.
            this.setHasFixedSize(true)
            this.setAdapter(reportAdapter)
            addItemDecoration(HorizontalSpaceItemDecoration(spacing))
        }

        binding.recycleViewContainer.addOnScrollListener(ScrollListener(this, 4))
        reportAdapter?.addLoadStateListener(ReportHomeHandler(this, 0))
        reportAdapter?.clickListener = ClickDispatcher(this, 6)
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.value.dashboardLiveData.observe(this,
            ListenerObserver(ReportHomeHandler(this, 1), 13))
        loadReports(this.query)
    }

    override fun onRefresh() {
        loadReports(query)
    }

    /**
     * The parameter shadows the query property. The two launches run concurrently with no order
     * between them, and both are cancelled when lifecycleScope ends.
     */
    fun loadReports(query: String) {
        lifecycleScope.launch { DashboardFetchCoroutine(viewModel.value).run() }
        lifecycleScope.launch { ReportHomeSearchContinuation(this@ReportHomeActivity, query).invokeSuspend() }
    }

    /**
     * The dialog is not cancelable, so it closes only through Oke or Cancel; Oke is handled by
     * ReportHomeDialogListener with index 0.
     */
    fun showLocationDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom)
        builder.setTitle("Enable Location").setPositiveButton("Oke", ReportHomeDialogListener(this, 0)
        ).setNegativeButton("Cancel", CancelListener(10))
        builder.setCancelable(false)
        builder.show()
    }
    fun openAddReport() {
        // An empty list is always passed as PHOTOS.
        val photoPaths = arrayListOf<String>()
        val reportIntent = Intent(
            this@ReportHomeActivity,
            ReportAddSimpleActivity::class.java
        )
        // With SINGLE_TOP, if ReportAddSimpleActivity is already on top, that instance receives
        // the intent through onNewIntent instead of a new one being created.
        reportIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        reportIntent.putStringArrayListExtra("PHOTOS", photoPaths)
        startActivity(reportIntent)
    }

    fun showSubStatusDialog(items: List<StatusItem>) {
        // The dialog is shown before it has content; the inflated view is set on it at the end
        // with setContentView.
        val subStatusDialog = MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded).show()
        val dialogView = layoutInflater.inflate(R.layout.material_dialog_sub_status, null, false)
        // A missing view throws a NullPointerException that names its resource.
        val listItem = dialogView.findViewById<View>(R.id.list_item) as ListView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(dialogView.resources.getResourceName(R.id.list_item))
            )
        val txtTitle = dialogView.findViewById<View>(R.id.title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(dialogView.resources.getResourceName(R.id.title))
            )

        // Both lists come from items in the same order, so position i of status matches position i
        // of jumlah; an empty items list gives an empty ListView.
        listItem.adapter = SubStatusAdapter(
            1,
            items.map { it.status },
            items.map { it.jumlah }
        )
        txtTitle.text = "Detail Status Aduan"
        subStatusDialog.setCancelable(true)
        subStatusDialog.setContentView(dialogView)

    }

}
