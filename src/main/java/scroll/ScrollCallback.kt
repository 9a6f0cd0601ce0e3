package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo._superapp.ui.fragments.feed.FeedFragment

/**
 * The "back to top" button of the report lists follows the scroll: shown once the first item is scrolled away,
 * hidden back at the top; [hidden] holds whether it is hidden now (kinds 0 the feed, 2 my reports, 3 public reports).
 */
class ScrollCallback(
    private val layoutManager: RecyclerView.LayoutManager?,
    private val owner: Any,
    private val hidden: Ref.BooleanRef,
    private val kind: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val btnTop = when (kind) {
            0 -> (owner as FeedFragment).binding?.btnTop ?: return
            3 -> (owner as AlbeVanActivity).binding.btnTop
            else -> (owner as MyReportActivity).binding.btnTop
        }
        when (kind) {
            else -> {
                if (first > 0 && hidden.element) {
                    btnTop.show()
                    hidden.element = false
                } else if (first <= 0 && !hidden.element) {
                    btnTop.hide()
                    hidden.element = true
                }
            }
        }
    }
}
