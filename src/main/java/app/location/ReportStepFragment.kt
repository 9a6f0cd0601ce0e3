/*
 * Inflates the step's layout, gives the report a "private" type when it has none, creates the
 * category bottom sheet and routes category clicks to an action listener. The report sits in an
 * activity-scoped view model, so other fragments of that activity share it. The binding exists
 * only between onCreateView and onDestroyView.
 */
package app.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.clicks.ActionClickListener
import app.albevan.ReportAddUiState
import app.remote.SearchViewModel
import app.report.ui.StatusAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Job
import lanvovan.melravo.R
import lanvovan.melravo.databinding.FragmentStep2Binding

class ReportStepFragment : Fragment(){
    private var _binding: FragmentStep2Binding? = null
    /**
     * Throws when read outside the view's lifetime, because _binding is null then.
     */
    val binding get() = _binding!!

    val viewModel: ReportAddUiState by activityViewModels()
    lateinit var categorySheet: BottomSheetDialog
    /** The category sheet's coroutines, cancelled when the sheet is built again. */
    var sheetJob: Job? = null
    val searchViewModel: SearchViewModel by lazy { SearchViewModel(api.ApiConfig(requireContext())) }

    var categories : StatusAdapter?=null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?
    ): View {
        val binding = FragmentStep2Binding.bind(
        inflater.inflate(R.layout.fragment_step2, container, false)
        )
        _binding = binding
        // A type set earlier is kept when the view is created again.
        if (viewModel.report.type==null){
            viewModel.report.type = "private"
        }
        categorySheet = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        binding.cat.setOnClickListener(ActionClickListener(this, 19))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        // categorySheet is lateinit, so it is dismissed only if onCreateView ran and created it.
        if (::categorySheet.isInitialized) {
            categorySheet.dismiss()
        }
    }
}
