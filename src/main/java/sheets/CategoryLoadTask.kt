package sheets

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.LayoutBottomSheetKecamatanBinding
import app.location.ReportStepFragment
import kotlinx.coroutines.CoroutineScope

/** While the category sheet's screen is started, the sheet shows its loading state until the categories arrive. */
class CategoryLoadTask(
    private val sheet: ReportStepFragment,
    private val binding: LayoutBottomSheetKecamatanBinding,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheet.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            if (sheet.viewModel.categories.value == null) {
                binding.loading.visibility = View.VISIBLE
                binding.textEmpty.visibility = View.GONE
            }
        }
    }
}
