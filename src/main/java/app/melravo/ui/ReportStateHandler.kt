/*
 * Turns one callback into three behaviours chosen by kind: 0 scrolls the report list to the top, 1
 * maps Paging load states to what the list screen shows, and any other value builds and shows a
 * bottom sheet of status filters. Every branch reads or writes the fragment's bindings, adapter
 * and filter selection fields, so listBinding must be non-null whenever kind 0 or 1 runs. The
 * invoked value is only read when kind is 1.
 */
package app.melravo.ui

import android.util.Log
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.account.AccountClickHandler
import app.account.ActionClickListener as SelectionClickListener
import app.clicks.ActionClickListener
import app.databinding.BottomSheetFilterStatusBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo.R
import app.melravo.ui.BottomSheetExpander
import app.melravo.ui.FilterItemClickListener

class ReportStateHandler(private val fragment: ReportFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.listBinding!!.recyclerView.scrollToPosition(0)
            1 -> {
                // The value must be a CombinedLoadStates whenever kind is 1, or this cast throws
                // ClassCastException.
                val combined = value as CombinedLoadStates
                val refresh = combined.refresh
                when {
                    refresh is LoadState.Loading -> {
                        fragment.listBinding!!.progressBar.visibility = View.VISIBLE
                        fragment.listBinding!!.swipeRefresh.isRefreshing = false
                        fragment.mergeBinding.container.visibility = View.GONE
                    }
                    // A null adapter makes itemCount null, which is not 0, so a finished load with
                    // no adapter falls through to the else branch and shows the list instead of
                    // the empty message.
                    refresh is LoadState.NotLoading && fragment.adapter?.itemCount == 0 -> {
                        fragment.listBinding!!.progressBar.visibility = View.GONE
                        fragment.listBinding!!.swipeRefresh.isRefreshing = false
                        fragment.mergeBinding.container.visibility = View.VISIBLE
                        fragment.mergeBinding.emptyText.text = "Tidak ada laporan yang ditemukan"
                        // The empty state and the failed-first-load state attach the same retry
                        // listener.
                        fragment.mergeBinding.retryButton.setOnClickListener(ActionClickListener(fragment, 6))
                        fragment.listBinding!!.recyclerView.visibility = View.GONE
                    }
                    else -> {
                        fragment.listBinding!!.recyclerView.visibility = View.VISIBLE
                        fragment.listBinding!!.progressBar.visibility = View.GONE
                        fragment.listBinding!!.swipeRefresh.isRefreshing = false
                        fragment.mergeBinding.container.visibility = View.GONE
                        // Only one error is logged, checked in the order prepend, append, refresh;
                        // for example, if append and refresh have both failed, only the append
                        // error's message is logged.
                        val error = when {
                            combined.prepend is LoadState.Error -> combined.prepend as LoadState.Error
                            combined.append is LoadState.Error -> combined.append as LoadState.Error
                            refresh is LoadState.Error -> refresh as LoadState.Error
                            else -> null
                        }
                        if (error != null) {
                            Log.d("ERROR GET PUBLIC REPORT", error.error.message.toString())
                        }
                        // a failed first load is told, with the retry, instead of an empty list
                        if (refresh is LoadState.Error && fragment.adapter?.itemCount == 0) {
                            // This reverses the container and list visibility set at the top of
                            // this branch, so the failure message replaces the empty list.
                            fragment.mergeBinding.container.visibility = View.VISIBLE
                            fragment.mergeBinding.emptyText.text = "Gagal terhubung ke server"
                            fragment.mergeBinding.retryButton.setOnClickListener(ActionClickListener(fragment, 6))
                            fragment.listBinding!!.recyclerView.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val dialog = BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialogTheme)
                val banner = BottomSheetFilterStatusBinding.inflate(fragment.layoutInflater)
                dialog.setContentView(banner.root)
                dialog.setOnShowListener(BottomSheetExpander(0))
                // Clearing selectedButton first means it ends up holding the radio of the
                // currently selected filter, or stays null if no option matches.
                fragment.selectedButton = null
                // Removes any children the inflated layout already holds, so the group contains
                // only the rows added below.
                banner.radioGroup.removeAllViews()
                StatusFilter.options.forEach { filter ->
                    val row = fragment.layoutInflater.inflate(R.layout.item_filter_status, banner.radioGroup, false)
                    val label = row.findViewById<TextView>(R.id.txtLabel)
                    val radio = row.findViewById<RadioButton>(com.karumi.dexter.R.id.radio)
                    label.text = filter.label
                    // Options are compared by identity, so selectedFilter must be the same
                    // instance as an entry in StatusFilter.options for its radio to start checked.
                    radio.isChecked = filter === fragment.selectedFilter
                    if (radio.isChecked) {
                        fragment.selectedButton = radio
                    }
                    // The row listener gets both the radio and its filter, and the radio listener
                    // gets the row, so a tap on either view is passed to code that knows the
                    // other.
                    row.setOnClickListener(SelectionClickListener(fragment, radio, filter, 1))
                    radio.setOnClickListener(FilterItemClickListener(row, 0))
                    banner.radioGroup.addView(row)
                }
                // The confirm listener receives the fragment and the dialog it sits in.
                banner.confirmButton.setOnClickListener(AccountClickHandler(1, fragment, dialog))
                dialog.setCancelable(true)
                dialog.show()
            }
        }
    }
}
