/*
 * Supplies a two-page ViewPager2 of PhotoListFragments for one report. Page 0 is created with TYPE
 * "before" and every other position with "after". Both pages get the same DataPhoto and a
 * RecycledViewPool shared across rows.
 */
package app.report.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import lanvovan.melravo._superapp.models.DataPhoto
import androidx.viewpager2.adapter.FragmentStateAdapter
import photos.PhotoListFragment

class PhotoPagerAdapter(activity: FragmentActivity, val photo: DataPhoto, val sharedPool: RecyclerView.RecycledViewPool) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // The two branches differ only in the TYPE argument. The pool is assigned to the fragment
        // instance, not stored in the Bundle, so it is not part of the saved arguments.
        if (position == 0) {
        val fragment = PhotoListFragment()
        val bundle = Bundle()
        bundle.putString("TYPE", "before")
        bundle.putParcelable("DATA_PHOTO", photo as android.os.Parcelable?)
        fragment.setArguments(bundle)
        fragment.pool = sharedPool
        return fragment
    } else {
        val fragment = PhotoListFragment()
        val bundle = Bundle()
        bundle.putString("TYPE", "after")
        bundle.putParcelable("DATA_PHOTO", photo as android.os.Parcelable?)
        fragment.setArguments(bundle)
        fragment.pool = sharedPool
        return fragment
    }
    }

    /**
     * Fixed at two pages, matching the two tab styles in ForwardingListener.
     */
    override fun getItemCount(): Int {
        return 2
    }
}
