package scroll

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The "back to top" button of the report lists (kinds 0 feed, 2 my reports, 3 public reports): back to the first item. */
class ClickHandler(private val layoutManager: RecyclerView.LayoutManager?, private val kind: Int) : (View) -> Any? {
    override fun invoke(view: View): Any? {
        when (kind) {
            else -> layoutManager?.scrollToPosition(0)
        }
        return Unit
    }
}
