/*
 * Shows internal and external surveys in one scrolling list, loads them through a view model, and
 * reloads them when the user swipes to refresh. onCreate builds the views and a loading sheet that
 * cannot be dismissed, joins two card adapters in a ConcatAdapter, attaches item handlers and five
 * LiveData observers, then starts the first load. onRefresh runs the same load path.
 * updateEmptyState reads the shared hasItems and isRefreshing flags to choose between the list and
 * the empty layout. The two show…Dialog methods each build a new bottom sheet for one survey item,
 * and the internal one prefills a rating form from the first stored answer.
 */
package lanvovan.melravo._superapp.activities.survei

import adapters.CardAdapter
import adapters.ItemDiffCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import banner.BannerSectionBinding
import app.tasks.EmptyStateBinding
import app.tasks.SurveyFormHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.auth.BottomSheetShowListener
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.survei.DataItemSurveiEksternal
import lanvovan.melravo._superapp.models.survei.DataItemSurveiInternal
import lanvovan.melravo.databinding.BottomSheetSurveyBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import app.account.ActionClickListener
import app.account.CallbackObserver
import loading.BottomsheetLoadingBinding
import registry.ActivitySurveyBinding
import session.SessionManager
import app.melravo.ui.BottomSheetExpander
import survey.SurveyInsetsListener
import survey.RatingChangeListener
import survey.SurveyCallback
import app.survey.SurveyClickListener
import app.survey.SurveyItemHandler
import app.survey.SurveySubmitListener
import app.survey.SurveyViewModelInitializer
import survey.loadSurveyData
import tasks.CloseOnBackCallback
import app.remote.SurveyViewModel
import views.RootViewHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity is its own refresh listener, so the swipe layout can be handed `this`.
 */
class SurveyActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivitySurveyBinding
    lateinit var helper: SessionManager
    lateinit var bottomSheetLoading: BottomSheetDialog
    lateinit var mergeBinding: EmptyStateBinding
    lateinit var bannerBinding: BannerSectionBinding
    /**
     * These flags are only read in updateEmptyState; while either one is true, the list stays
     * visible.
     */
    var hasItems: Boolean = false
    var isRefreshing = false
    /**
     * The adapters are assigned in onCreate, and later access goes through `?.`.
     */
    var adapter: ConcatAdapter? = null
    var internalSection: CardAdapter? = null
    var externalSection: CardAdapter? = null
    private val dataList = arrayListOf<Any>()
    /**
     * The lazy initializer creates the view model on first access, and in onCreate that first
     * access is the first observe call.
     */
    val viewModel: SurveyViewModel by lazy(SurveyViewModelInitializer(this, 0))
    /**
     * A swipe and the initial load share the same path, so both behave the same.
     */
    override fun onRefresh() {
        loadSurveys()
    }

    fun loadSurveys() {
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            loadSurveyData(
                viewModel = viewModel
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySurveyBinding.inflate(layoutInflater)
        // Both helper bindings are bound to the activity's root, so their views are looked up
        // inside the activity layout. They must be set before updateEmptyState runs.
        mergeBinding = EmptyStateBinding.bind(binding.root)
        bannerBinding = BannerSectionBinding.bind(binding.root)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar, SurveyInsetsListener(0))
        val stringDate = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val stringTime = SimpleDateFormat("HH:mm", Locale("in", "ID"))
        mapOf(
            Pair("user_email", "user@example.com"),
            Pair("user_name", "John Doe"),
            Pair("user_id", "12345")
        )
        RootViewHelper.setup(binding.root)
        helper = SessionManager(this)
        // One loading sheet is created per activity. Because setCancelable(false) is applied
        // below, the user cannot dismiss it with back or an outside tap.
        bottomSheetLoading = BottomSheetDialog(this, R.style.BottomSheetDialogThemeLoading)
        val bindingBottomsheetLoading = BottomsheetLoadingBinding.inflate(LayoutInflater.from(this))
        bottomSheetLoading.behavior.apply {
            isHideable = true
            peekHeight = 0
            state = 3
        }
        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(bindingBottomsheetLoading.root)
        binding.fabBack.setOnClickListener(SurveyClickListener(this, 1))
        binding.swipeRefresh.setOnRefreshListener(this)
        binding.swipeRefresh.setColorSchemeColors(
            ResourcesCompat.getColor(
                resources,
                R.color.purple_200,
                null
            )
        )

        // Back-press handling for this screen
        val onBackPressedCallback = CloseOnBackCallback(this, 24)
        binding.fab112.setOnClickListener(SurveyClickListener(this, 2))
        // The callback is registered with the activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // The loading view is shown before the first load starts.
        binding.loading.visibility = View.VISIBLE
        internalSection = CardAdapter(ItemDiffCallback(14), 8)
        externalSection = CardAdapter(ItemDiffCallback(13), 7)
        // internalSection is passed first, so its cards appear above the external ones in the
        // combined list.
        adapter = ConcatAdapter(
            internalSection,
            externalSection
        )
        // Inside apply, `adapter` refers to the RecyclerView's own property, so the activity's
        // ConcatAdapter must be reached through this@SurveyActivity.
        binding.recycleViewContainer.apply {
            layoutManager = LinearLayoutManager(this@SurveyActivity)
            isNestedScrollingEnabled = true
            adapter = this@SurveyActivity.adapter
        }
        internalSection?.onItemClick = SurveyItemHandler(this, 1)
        externalSection?.onItemClick = SurveyItemHandler(this, 0)
        // Each observer uses the activity as owner, so updates are delivered only while it is
        // active. They are registered before loadSurveys runs.
        viewModel.internalSurveyLiveData.observe(this, CallbackObserver(SurveyCallback(this, 0), 11))
        viewModel.externalSurveyLiveData.observe(this, CallbackObserver(SurveyCallback(this, 1), 11))
        viewModel.internalSurveyErrorLiveData.observe(this, CallbackObserver(SurveyCallback(this, 2), 11))
        viewModel.externalSurveyErrorLiveData.observe(this, CallbackObserver(SurveyCallback(this, 3), 11))
        viewModel.surveysLoadingLiveData.observe(this, CallbackObserver(SurveyCallback(this, 4), 11))
        loadSurveys()
    }

    fun updateEmptyState() {
        // Example: isRefreshing false and hasItems false hides the list and shows the empty
        // layout. Either flag being true swaps both views. The banner is hidden in every case.
        binding.recycleViewContainer.visibility = if (isRefreshing || hasItems) View.VISIBLE else View.GONE
        mergeBinding.emptyLayout.visibility = if (isRefreshing || hasItems) View.GONE else View.VISIBLE
        bannerBinding.bannerLayout.visibility = View.GONE
        mergeBinding.emptyText.text =
            "Tidak ada survei yang tersedia"
        mergeBinding.emptyButton.setOnClickListener(SurveyClickListener(this, 0))
    }

    /**
     * Each call builds a fresh dialog, so a dialog from an earlier call is not reused.
     */
    fun showExternalSurveyDialog(eksternal: DataItemSurveiEksternal) {
        val bottomSheetInput = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val bindingInput =
            BottomSheetSurveyBinding.inflate(layoutInflater, null, false)
        bottomSheetInput.setContentView(bindingInput.root)
        bindingInput.title.text = eksternal.judul
        bottomSheetInput.setOnShowListener(BottomSheetExpander(5))
        bindingInput.buttonOpen.setOnClickListener(ActionClickListener(bottomSheetInput, this, eksternal))
        bottomSheetInput.setCancelable(true)
        bottomSheetInput.show()
    }

    fun showInternalSurveyDialog(internal: DataItemSurveiInternal) {
        val bottomSheetRating =
            BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val surveyFormHolder =
            SurveyFormHolder.inflate(layoutInflater, null, false)
        bottomSheetRating.setContentView(surveyFormHolder.root)
        // The Ref holders let the listeners created below read and change the rating and review
        // text after this method has returned.
        val rating = Ref.IntRef()
        val ulasanValue = Ref.ObjectRef<String>()
        ulasanValue.element = ""
        // takeIf turns an empty list into null, so both a null list and an empty list go to the
        // run branch.
        val validSurvey = internal.detail?.takeIf { it.isNotEmpty() }
        validSurvey?.let {
            // Only the first detail entry is used. A null nilai becomes 0 and a null ulasan
            // becomes "".
            rating.element = it[0].nilai ?: 0
            ulasanValue.element = it[0].ulasan ?: ""
            surveyFormHolder.ratingBar.setRating(rating.element.toFloat())
            // Example: a stored rating of 5 hides the review field and sets its text to "baik". A
            // rating of 4 or less shows the field, focuses it and fills in the saved review.
            if (rating.element > 4) {
                surveyFormHolder.layoutUlasan.visibility = View.GONE
                surveyFormHolder.ulasan.setText("baik")
            } else {
                surveyFormHolder.layoutUlasan.visibility = View.VISIBLE
                surveyFormHolder.ulasan.requestFocus()
                surveyFormHolder.ulasan.setText(ulasanValue.element)
            }
        } ?: run {
            surveyFormHolder.ratingBar.setRating(0F)
            surveyFormHolder.ulasan.requestFocus()
            surveyFormHolder.ulasan.setText("")

        }
        surveyFormHolder.title.text = internal.judul
        // Inside with, `this` is the dialog, so the activity has to be named explicitly as
        // this@SurveyActivity.
        with(bottomSheetRating) {
            setOnShowListener(BottomSheetShowListener(rating, surveyFormHolder, this@SurveyActivity, 3))
            surveyFormHolder.ratingBar.onRatingBarChangeListener = RatingChangeListener(surveyFormHolder, this@SurveyActivity)
            surveyFormHolder.buttonSave.setOnClickListener(
                SurveySubmitListener(
                    this@SurveyActivity,
                    surveyFormHolder,
                    rating,
                    ulasanValue,
                    internal,
                    bottomSheetRating
                )
            )
        }

        // The sheet is cancelable, unlike the loading sheet, so the user can close it without
        // saving.
        bottomSheetRating.setCancelable(true)
        bottomSheetRating.show()
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmField
        val flag = 0
    }

}
