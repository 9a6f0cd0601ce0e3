package app.melravo.ui

import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import adapters.ReportAdapter
import api.ApiConfig
import app.tasks.EmptyStateBinding
import fragments.ActivityMyReportBinding
import app.albevan.ReportFilter
import app.remote.SearchViewModel
import app.remote.SuperAppViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The user's reports as a tab: the list, whether it is scrolled, and its status filter (the members its listeners use). */
class ReportFragment : Fragment() {
    var isScrolled = false
    var adapter: ReportAdapter? = null
    var selectedId: String? = null
    var selectedType: ReportFilter? = null
    var selectedButton: RadioButton? = null
    var selectedOption: ReportFilter? = null
    var listBinding: ActivityMyReportBinding? = null
    lateinit var mergeBinding: EmptyStateBinding

    /** The status the list is filtered by. */
    val selectedFilter get() = selectedType

    val apiConfig = lazy { FragmentProviders(this, 0)() as ApiConfig }
    val viewModelFactory = lazy { FragmentProviders(this, 1)() as ViewModelProvider.Factory }
    val searchViewModel by lazy { FragmentProviders(this, 2)() as SearchViewModel }
    val superAppViewModel: SuperAppViewModel by lazy {
        ViewModelProvider(
            ViewModelAccessor(this, 0)() as ViewModelStore,
            viewModelFactory.value,
            ViewModelAccessor(this, 1)() as CreationExtras
        )[SuperAppViewModel::class.java]
    }

    /** Shows the reports of user [id] with [status] (all when null). */
    fun applyFilter(id: String, status: String?) {
        lifecycleScope.launch {
            searchViewModel.pagedSearch(id, 0, status ?: ReportFilter.semua.name).collectLatest { adapter?.submitData(it) }
        }
    }
}
