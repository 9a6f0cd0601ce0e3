package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.albevan.ReportDetailHandler
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity

/** The scroll listeners of the report screens; kind 4: the dashboard's row of reports; kind 1: a report's photo gallery, whose first shown photo sets its "n / total" badge. */
class ScrollListener(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    constructor(activity: ReportDetailActivity) : this(activity, 1)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            4 -> Unit // the dashboard's row of reports: nothing follows its scroll
            else -> {
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                if (position != RecyclerView.NO_POSITION) ReportDetailHandler(target as ReportDetailActivity, 0)(position)
            }
        }
    }
}
