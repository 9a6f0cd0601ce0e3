package app.dispatch

import androidx.paging.PagingSource
import app.remote.AlbeVanPagingSource
import app.remote.SearchViewModel
import lanvovan.melravo._superapp.models.report.DataItemAlbeVan

/** The paging source factory of the public reports list (kind 1: the public reports matching [query]). */
class ReportSourceFactory(
    private val kind: Int,
    private val viewModel: SearchViewModel,
    private val query: String
) : () -> PagingSource<Int, DataItemAlbeVan> {
    override fun invoke(): PagingSource<Int, DataItemAlbeVan> = when (kind) {
        else -> AlbeVanPagingSource(viewModel.repository, query)
    }
}
