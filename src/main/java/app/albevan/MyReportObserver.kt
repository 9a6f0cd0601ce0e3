/*
 * Reacts either to paging load-state updates or to a view click on the report list screen,
 * depending on the mode fixed at construction. Mode 0 takes CombinedLoadStates and switches the
 * progress bar, swipe-refresh indicator, empty layout and list on the activity's bindings, logs
 * one error and shows a message when a refresh fails with no items. Any other mode builds a bottom
 * sheet with one radio row per ReportFilter entry, checking the one equal to the activity's
 * statusFilter. The observer keeps no state of its own and only reads and writes fields on the
 * activity.
 */
package app.albevan

import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo.R
import app.account.AccountClickHandler
import app.account.ActionClickListener
import app.melravo.ui.BottomSheetExpander
import app.melravo.ui.FilterItemClickListener
import app.databinding.BottomSheetFilterStatusBinding

/**
 * The (Any) -> Any function type lets one class act as both the load-state callback and the click
 * callback, so the argument must match the mode or the cast throws ClassCastException.
 */
class MyReportObserver(
    private val activity: MyReportActivity,
    private val mode: Int
) : (Any) -> Any {
    override fun invoke(it: Any): Any {
        when (mode) {
            0 -> {
                val combinedLoadStates = it as CombinedLoadStates
                val refreshState = combinedLoadStates.refresh
                val appendState = combinedLoadStates.append
                val prependState = combinedLoadStates.prepend
                val binding = activity.binding
                val mergeBinding = activity.mergeBinding

                when (refreshState) {
                    is LoadState.Loading -> {
                        // Initial loading state
                        binding.progressBar.visibility = View.VISIBLE
                        // The swipe indicator is turned off here so that only the progress bar
                        // shows while loading.
                        binding.swipeRefresh.isRefreshing = false
                        mergeBinding.emptyLayout.visibility = View.GONE
                        // Returning early skips the reset and the error check below, so an append
                        // or prepend error that arrives while refresh is loading is not logged.
                        return Unit
                    }

                    is LoadState.NotLoading -> {
                        // Check if empty
                        if (activity.adapter?.itemCount == 0) {
                            // This runs only when the adapter exists and reports zero items; a
                            // null adapter compares as null, not 0, and falls through to showing
                            // the list.
                            binding.progressBar.visibility = View.GONE
                            binding.swipeRefresh.isRefreshing = false

                            // Show empty layout
                            mergeBinding.emptyLayout.visibility = View.VISIBLE

                            // Set empty message
                            mergeBinding.emptyText.text = "Tidak ada laporan yang ditemukan"

                            // Handle refresh button
                            mergeBinding.emptyButton.setOnClickListener(
                                MyReportClickListener(activity, 0)
                            )
                            binding.recyclerView.visibility = View.GONE
                            return Unit

                        }
                    }
                    else -> {}
                }
                // This runs when refresh is NotLoading with items, when the adapter is null, or
                // when refresh is Error; the list is shown by default and is hidden again below
                // only for a failed refresh with no items.
                binding.recyclerView.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.swipeRefresh.isRefreshing = false
                mergeBinding.emptyLayout.visibility = View.GONE
                
                // The order prepend, append, refresh means one error is logged per update. For
                // example, if prepend and refresh both failed, only the prepend error is logged.
                when {
                    prependState is LoadState.Error -> prependState
                    appendState is LoadState.Error -> appendState
                    refreshState is LoadState.Error -> refreshState
                    else -> null
                }?.let {
                    Log.d("ERROR GET PUBLIC REPORT", it.error.message.toString())
                }
                // a failed first load is told, with the retry, instead of an empty list
                if (refreshState is LoadState.Error && activity.adapter?.itemCount == 0) {
                    // This replaces the visibilities set just above.
                    mergeBinding.emptyLayout.visibility = View.VISIBLE
                    mergeBinding.emptyText.text = "Gagal terhubung ke server"
                    mergeBinding.emptyButton.setOnClickListener(MyReportClickListener(activity, 0))
                    binding.recyclerView.visibility = View.GONE
                }
            }

            else -> {
                // Every mode other than 0 lands here. A new dialog and binding are made on each
                // call, and nothing is kept between calls.
                val widget = it as View
                val sheetDialog = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
                val sheetBinding = BottomSheetFilterStatusBinding.inflate(activity.layoutInflater)
                sheetDialog.setContentView(sheetBinding.root)

                sheetDialog.setOnShowListener(
                    BottomSheetExpander(
                        4)
                )

                // Cleared before the loop so it stays null when no entry matches, instead of
                // holding a radio button from an earlier sheet.
                activity.selectedChip = null

                // Clear existing views
                sheetBinding.radioGroup.removeAllViews()

                // Add custom status filter items
                ReportFilter.entries.forEach { status ->
                    val itemView = activity.layoutInflater.inflate(
                        R.layout.item_filter_status,
                        sheetBinding.radioGroup,
                        false
                    )

                    val txtLabel = itemView.findViewById<TextView>(R.id.txtLabel)
                    val radioBtn = itemView.findViewById<RadioButton>(com.karumi.dexter.R.id.radio)

                    txtLabel.text = status.kind
                    // Enum entries are distinct, so at most one row is checked.
                    radioBtn.isChecked = status == activity.statusFilter

                    if (radioBtn.isChecked) {
                        activity.selectedChip = radioBtn
                    }

                    // Handle click on item
                    itemView.setOnClickListener(
                        ActionClickListener(
                            activity,
                            radioBtn,
                            status,
                            8
                        )
                    )

                    // Handle click on radio button
                    radioBtn.setOnClickListener(
                        FilterItemClickListener(
                            itemView,
                            1
                        )
                    )

                    // Rows are inflated with attachToRoot false, so each one is added here only
                    // after its listeners are set.
                    sheetBinding.radioGroup.addView(itemView)
                }

                // Handle apply button
                sheetBinding.applyButton.setOnClickListener(
                    AccountClickHandler(
                        11, activity,
                        sheetDialog
                    )
                )

                sheetDialog.setCancelable(true)
                sheetDialog.show()
            }
        }
        // Both modes return Unit, so callers get no useful value back.
        return Unit
    }

}
