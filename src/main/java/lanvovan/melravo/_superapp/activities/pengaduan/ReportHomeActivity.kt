package lanvovan.melravo._superapp.activities.pengaduan

import clicks.ClickListenerWrapper
import photos.LoadSelectedPhotosTask
import session.SessionManager
import app.main.listeners.CancelListener
import layouthelpers.RootLayoutHelper
import tracking.AnalyticsProperty
import scrolling.ScrollListener
import analytics.Analytics
import app.melravo.ui.ClickDispatcher
import viewsupport.ViewInsets
import decorations.SpacingItemDecoration
import app.remote.SearchViewModel
import refresh.RefreshListener
import databinding.FragmentBinding
import alerts.AlertDialogBuilder
import appdialog.DialogBuilder
import app.dispatch.ListenerObserver
import app.auth.InsetsAndBundleHandler
import app.auth.ViewFunctionAdapter
import adapters.ItemDiffCallback
import adapters.ReportAdapter
import app.albevan.ReportHomeClickListener
import app.albevan.ReportHomeDialogListener
import app.albevan.ReportHomeHandler
import app.albevan.ReportHomeInitializer
import reporthome.ReportHomeResultCallback
import app.albevan.ReportHomeSearchContinuation
import reporthome.ReportHomeStatsContinuation
import app.albevan.StatusItem
import themes.ThemeColors
import coroutines.CoroutineBuilders
import edge.EdgeDisplay
import v4.ClassNameUtils
import locationsupport.LocationRequestBuilder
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
import androidx.fragment.app.X_2
import androidx.lifecycle.Y_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.f_2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.material.card.MaterialCardView
import lanvovan.melravo.R
import java.text.SimpleDateFormat
import java.util.Locale

class ReportHomeActivity : AppCompatActivity(), RefreshListener {
    companion object {
        const val defaultCode: Int = 0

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

            val oldValue = txtCount.tag as? Int ?: -1
            if (oldValue != count) {
                val animator = ValueAnimator.ofInt(oldValue.takeIf { it >= 0 } ?: 0, count)
                animator.duration = 600
                animator.addUpdateListener { txtCount.text = it.animatedValue.toString() }
                animator.start()
                txtCount.tag = count
            } else {
                txtCount.text = count.toString()
            }
        }

        @JvmStatic
        fun setCardClickListener(card: MaterialCardView, onClick: (View) -> Unit) {
            card.setOnClickListener(ClickListenerWrapper(ViewFunctionAdapter(onClick, 7)))
        }

    }

    lateinit var binding: FragmentBinding
    var reportAdapter: ReportAdapter? = null
    val viewModel = ClassNameUtils.create(ReportHomeInitializer(this, 1))
    lateinit var sharedManager: SessionManager
    var locationRequest: LocationRequest? = null
    val interval: Long = 3000
    val fastestInterval: Long = 1000
    val query = ""
    val firstResultLauncher = registerForActivityResult(
        X_2(3), ReportHomeResultCallback(this, 1)
    )
    val secondResultLauncher = registerForActivityResult(
        X_2(4), ReportHomeResultCallback(this, 2)
    )
    val thirdResultLauncher = registerForActivityResult(
        X_2(5), ReportHomeResultCallback(this, 3)
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeDisplay.enable(this)
        binding = FragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedManager = SessionManager(this)
        ViewInsets.setListener(binding.coordinatorLayout, InsetsAndBundleHandler(22))
        val format = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val format3 = SimpleDateFormat("HH:mm", Locale("in", "ID"))
        Analytics.of(
            AnalyticsProperty("user_email", "user@example.com"),
            AnalyticsProperty("user_name", "John Doe"),
            AnalyticsProperty("user_id", "12345"),
        )

        RootLayoutHelper.attach(binding.root)
        binding.fabBack.setOnClickListener(ReportHomeClickListener(this, 0))

        val user = sharedManager.getUser()
        if(user?.phone==null){
            val positiveAction = ReportHomeDialogListener(this, 1)
            val negativeAction = ReportHomeDialogListener(this, 2)

            val dialog = AlertDialogBuilder(this, R.style.AlertDialogCustom).apply {
                params.cancelable = false
                title("Lengkapi Data Anda")
                params.message = "Silahkan lengkapi data anda, NO HP/WA harus di isi untuk melanjutkan"
                positiveButton("OKE", positiveAction)
                negativeButton("BATAL", negativeAction)
            }.show()
            val dialogController = dialog.controller
            dialogController.titleView?.let { textView ->
                textView.setTextColor(ThemeColors.resolve(this, R.attr.colorOnSurface, Color.BLACK))
            }
            dialogController.messageView?.let { textView ->
                textView.setTextColor(ThemeColors.resolve(this, R.attr.colorOnSurface, Color.GRAY))
            }
        }


        binding.allHistory.setOnClickListener(ReportHomeClickListener(this, 1))
        binding.fabAdd.setOnClickListener(ReportHomeClickListener(this, 2))

        binding.swipeRefresh.setOnRefreshListener( this)
        binding.swipeRefresh.setColorSchemeColors(resources.getColor(R.color.purple_200, null))

        val callback = LoadSelectedPhotosTask(this, 21)
        getOnBackPressedDispatcher().addCallback(this, callback)
        val locationRequestBuilder = LocationRequestBuilder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, interval)
        locationRequestBuilder.setMinUpdateIntervalMillis(fastestInterval)
        locationRequestBuilder.setGranularity(0)
        locationRequestBuilder.waitForAccurateLocation = false
        locationRequest = locationRequestBuilder.build()

        reportAdapter = ReportAdapter(ItemDiffCallback(23), 5)
        reportAdapter!!.prepare()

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
            this.setHasFixedSize(true)
            this.setAdapter(reportAdapter)
            addItemDecoration(SpacingItemDecoration(spacing))
        }

        binding.recycleViewContainer.addOnScrollListener(ScrollListener(this, 4))
        reportAdapter?.addLoadStateListener(ReportHomeHandler(this, 0))
        reportAdapter?.clickListener = ClickDispatcher(this, 6)
        (viewModel.getValue() as SearchViewModel).searchEmptyLiveData.e(this,
            ListenerObserver(ReportHomeHandler(this, 1), 13))
        loadReports(this.query)
    }

    override fun onRefresh() {
        loadReports(query)
    }

    fun loadReports(query: String) {
        CoroutineBuilders.launch(Y_2.f(this), null, null, ReportHomeStatsContinuation(this, null), 3)
        CoroutineBuilders.launch(Y_2.f(this), null, null, ReportHomeSearchContinuation(this, query, null), 3)
    }

    fun showLocationDialog() {
        val builder = DialogBuilder(this)
        builder.setTitle("Enable Location").setup().addPositiveButton("Oke", ReportHomeDialogListener(this, 0)
        ).addNegativeButton("Cancel", CancelListener(10))
        builder.params.cancelable = false
        builder.show()
    }
    fun openAddReport() {
        val allowedNews = arrayListOf<String>()
        val reportIntent = Intent(
            this@ReportHomeActivity,
            ReportAddSimpleActivity::class.java
        )
        reportIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        reportIntent.putStringArrayListExtra("PHOTOS", allowedNews)
        startActivity(reportIntent)
    }

    fun showSubStatusDialog(items: List<StatusItem>) {
        val builder2 = AlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded).show()
        val dialogView = layoutInflater.inflate(R.layout.material_dialog_sub_status, null, false)
        val listItem = f_2.k(dialogView, R.id.list_item) as ListView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(dialogView.resources.getResourceName(R.id.list_item))
            )
        val txtTitle = f_2.k(dialogView, R.id.title) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(dialogView.resources.getResourceName(R.id.title))
            )

        listItem.adapter = SubStatusAdapter(
            1,
            items.map { it.status },
            items.map { it.count }
        )
        txtTitle.text = "Detail Status Aduan"
        builder2.setCancelable(true)
        builder2.setContentView(dialogView)

    }

}
