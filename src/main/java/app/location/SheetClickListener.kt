/*
 * Handles taps for LocationFragment. Kind 0 builds and shows the district picker sheet, and every
 * other kind asks for location permission, with LocationActionCallback kind 2 as the follow-up.
 * Each build re-inflates the sheet's content and replaces the previous build's LiveData observers
 * and coroutines, so opening the sheet twice leaves one active set. Work for a build runs under a
 * fresh child Job, which is kept in `sheetJob` for the next build to cancel.
 */
package app.location

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.report.ui.StatusAdapter
import B2.ResultDispatcher
import app.databinding.LayoutBottomSheetKecamatanBinding
import app.auth.ActionHandler
import app.permissions.CameraUtils
import adapters.ItemDiffCallback
import app.account.CallbackObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SheetClickListener(val fragment: LocationFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val f = fragment
        when (kind) {
            0 -> {
                val sheetBinding = LayoutBottomSheetKecamatanBinding.inflate(
                    f.layoutInflater
                )
                // Setting the content again replaces the sheet's previous view with the newly
                // inflated one.
                f.districtSheet.setContentView(sheetBinding.root as LinearLayout)
                val behavior: BottomSheetBehavior<*> =
                    f.districtSheet.behavior
                val window = f.districtSheet.window!!
                val params = window.attributes
                // With collapsing skipped and no peek height, the sheet moves only between
                // expanded and hidden.
                behavior.skipCollapsed = true
                behavior.peekHeight = 0
                behavior.addBottomSheetCallback(SheetStateCallback(params, window, 0))
                sheetBinding.toolbar.title = "Pilih Kelurahan"

                val dispatcher = ItemDiffCallback(21)
                f.districtAdapter = StatusAdapter(dispatcher, 1)

                // `let` only hands the activity to the layout manager constructor, which gives a
                // vertical list that is not reversed.
                sheetBinding.recyclerView.layoutManager = f.requireActivity().let { activity ->
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                }

                sheetBinding.recyclerView.adapter = f.districtAdapter
                sheetBinding.recyclerView.setPadding(0, 0, 0, 0)
                // Turning clipping off lets rows draw into the padding area.
                sheetBinding.recyclerView.clipToPadding = false
                f.districtAdapter?.onItemClick = ActionHandler(f, 3)
                // built again: the last sheet's observers and text collectors go
                f.sheetJob?.cancel()
                f.viewModel.results.removeObservers(f.viewLifecycleOwner)
                f.viewModel.message.removeObservers(f.viewLifecycleOwner)
                // The new job's parent is the lifecycle scope's job, so it ends with the fragment,
                // and cancelling it stops only this sheet's work.
                val sheetJob = Job(f.lifecycleScope.coroutineContext[Job]).also { f.sheetJob = it }
                f.viewModel.results.observe(
                    f.viewLifecycleOwner,
                    CallbackObserver(ResultDispatcher(14, sheetBinding, f), 8)
                )
                f.viewModel.message.observe(
                    f.viewLifecycleOwner,
                    CallbackObserver(PhotoLocationCallback(f, 1), 8)
                )
                f.lifecycleScope.launch(sheetJob) {
                    // The block runs again each time the view reaches STARTED, switching to the
                    // empty placeholder whenever the search field has no text.
                    f.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            if (sheetBinding.searchInput.text.isNullOrEmpty()) {
                                sheetBinding.resultContainer.setVisibility(View.GONE)
                                sheetBinding.emptyContainer.setVisibility(View.VISIBLE)
                            }
                        }

                    }
                // SearchInputCollector runs as the coroutine body under the same sheet job, so the
                // next build cancels it too.
                f.lifecycleScope.launch(sheetJob, block = SearchInputCollector(f, sheetBinding))
                // The first search is started only after both observers are attached, so its
                // results and messages reach this sheet.
                f.viewModel.search(f.requireContext(), "")
                f.districtSheet.setCancelable(true)
                f.districtSheet.show()
            }

            else -> {
                // Every kind other than 0 requests location permission.
                CameraUtils.requestPermissions(
                    f.requireActivity(),
                    listOf("location"),
                    f.permissionsLauncher,
                    LocationActionCallback(f, 2)
                )
            }
        }
    }
}
