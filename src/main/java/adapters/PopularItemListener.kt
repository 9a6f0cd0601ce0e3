package adapters

import android.view.View

/** A news click of the home list handed on to the adapter's listener; kind 0 the popular carousel, else a regular item. */
class PopularItemListener(private val adapter: NewsAdapter, private val kind: Int) : listeners.ItemListener {
    override fun onItemAction(action: String, position: Int, item: Any?, view: View) {
        adapter.listener?.invoke(action, position, item, view)
    }
}
