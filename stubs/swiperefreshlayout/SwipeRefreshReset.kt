// Stands for SwipeRefreshLayout's package-private reset() and private LAYOUT_ATTRS (swiperefreshlayout 1.1.0),
// which its posted reset step uses.
package androidx.swiperefreshlayout.widget

object SwipeRefreshReset {
    @JvmField
    val LAYOUT_ATTRS = intArrayOf(android.R.attr.enabled)

    @JvmStatic
    fun reset(layout: SwipeRefreshLayout) = layout.reset()
}
