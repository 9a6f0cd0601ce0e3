/*
 * Sets up a report form of two pager steps. Photo paths from the "PHOTOS" extra become File
 * objects and are passed to LocationFragment as "ARG_PHOTO". That fragment is paired with
 * ReportStepFragment in a ViewPager2 whose swipe paging is off, and the next and previous buttons
 * get ReportAddClickListener with codes 1 and 2. One horizontal ProgressBar is built per pager
 * item and kept in progressBars, and the page-change callback is registered only after those bars
 * exist. A non-cancelable loading bottom sheet is prepared here but not shown.
 */
package lanvovan.melravo._superapp.activities.pengaduan

import adapters.PhotoPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.ui.callbacks.OnBackPressed
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import databinding.ActivityReportAddBinding
import lanvovan.melravo.databinding.BottomSheetLoadingBinding
import lanvovan.melravo.R
import app.auth.InsetsAndBundleHandler
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import app.location.LocationFragment
import app.location.ReportStepFragment
import app.home.MultiCallbackAdapter
import app.albevan.ReportAddClickListener
import albevan.ReportAddViewModel

class ReportAddActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    lateinit var binding: ActivityReportAddBinding
    /**
     * Both delegates use viewModels() on this activity with the default key, so they resolve to
     * the same ReportAddViewModel instance.
     */
    private val viewModel: ReportAddViewModel by viewModels()
    val lazyViewModel: Lazy<ReportAddViewModel> = viewModels()

    /**
     * Holds one bar per pager item, and list index equals page position.
     */
    lateinit var progressBars: ArrayList<ProgressBar>

    private var locationFragment: LocationFragment? = null
    private var reportFormFragment: ReportStepFragment? = null


    /**
     * photoFiles and photoPaths hold the same photos in the same order.
     */
    private var photoFiles: ArrayList<File> = arrayListOf()
    private var photoPaths: ArrayList<String> = arrayListOf()

    lateinit var bottomSheetLoading: BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding = ActivityReportAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator, InsetsAndBundleHandler(19))
        SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        SimpleDateFormat("HH:mm", Locale("in", "ID"))
        mapOf(
            "user_email" to "user@example.com",
            "user_name" to "John Doe",
            "user_id" to "12345"
        )
        photoFiles = arrayListOf()

        // A missing extra becomes an empty list, so zero photos gives empty lists, never null.
        photoPaths = intent.getStringArrayListExtra("PHOTOS") ?: arrayListOf()
        // File(path) only wraps the path; it does not check that the file exists.
        photoFiles.addAll(photoPaths.map { File(it) })

        // Mengirim ke LocationFragment sebagai argument
        locationFragment = LocationFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("ARG_PHOTO", this@ReportAddActivity.photoPaths)
            }
        }
        reportFormFragment = ReportStepFragment()

        // List order sets the page positions: location is page 0 and the form is page 1. Both were
        // assigned just above, so the !! operators do not throw.
        val pagerAdapter = PhotoPagerAdapter(
            this,
            listOf<Fragment>(locationFragment!!, reportFormFragment!!),
            1
        )
        binding.viewPager.adapter = pagerAdapter


        binding.viewPager.setUserInputEnabled(false)
        // A limit of 1 keeps the neighbouring page created, so with these two pages both fragments
        // stay alive while switching.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.buttonNext.setOnClickListener(ReportAddClickListener(this, 1))
        binding.buttonPrevious.setOnClickListener(ReportAddClickListener(this, 2))


        // The bar count follows the adapter's itemCount, so adding a page adds a bar.
        val totalSteps = pagerAdapter.itemCount // Jumlah halaman

        progressBars = arrayListOf()
        // The container is cleared so it holds only these bars, keeping its children aligned with
        // progressBars.
        binding.progressContainer.removeAllViews()

        for (i in 0 until totalSteps) {
            val progressBar =
                ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal).apply {
                    // A width of 0 with weight 1 splits the row equally among the bars. The height
                    // of 10 is in pixels, not dp.
                    layoutParams = LinearLayout.LayoutParams(
                        0, 10, 1f
                    ).apply {
                        // With totalSteps 2, bar 0 gets an 8px marginEnd and bar 1 gets 0, so
                        // there is no trailing gap.
                        marginEnd = if (i < totalSteps - 1) 8 else 0 // Tambahkan margin antar bar
                    }
                    max = 100
                    progress = 0
                    progressDrawable =
                        ContextCompat.getDrawable(this@ReportAddActivity, R.drawable.progress_rounded)
                    max = 100
                    progress = 0
                }

            binding.progressContainer.addView(progressBar)
            progressBars.add(progressBar) // Simpan referensi ke list
        }

        // Registered after progressBars is filled, so the callback can index the bars by page.
        binding.viewPager.registerOnPageChangeCallback(MultiCallbackAdapter(this, 4))

        bottomSheetLoading = BottomSheetDialog(this, R.style.BottomSheetDialogThemeLoading)
        val loading = BottomSheetLoadingBinding.inflate(LayoutInflater.from(this))

        val behavior = bottomSheetLoading.behavior
        // skipCollapsed, a peekHeight of 0 and STATE_EXPANDED make the sheet open fully expanded,
        // with no collapsed stop.
        behavior.skipCollapsed = true
        behavior.peekHeight = 0
        behavior.state = BottomSheetBehavior.STATE_EXPANDED

        // The sheet cannot be dismissed by the back key or by tapping outside it.
        bottomSheetLoading.setCancelable(false)

        bottomSheetLoading.setContentView(loading.root)

        binding.fabBack.setOnClickListener(ReportAddClickListener(this, 0))
        // The callback is tied to this activity's lifecycle, so system back goes through
        // OnBackPressed only while the activity is alive.
        onBackPressedDispatcher.addCallback(this, OnBackPressed(this, 18))
    }
}
