package app.lifecycle

import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

/** A page of a fragment pager: a frame the page's fragment is placed into. */
class FragmentPageHolder(container: FrameLayout) : RecyclerView.ViewHolder(container)

/** A pager adapter of fragments (viewpager2's placing members are package-private): places a page's fragment. */
abstract class FragmentPageAdapter(val fragmentManager: FragmentManager) : RecyclerView.Adapter<FragmentPageHolder>() {
    abstract fun placeFragment(holder: FragmentPageHolder)
}
