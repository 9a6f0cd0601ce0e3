/*
 * Supplies ViewPager2 pages in two modes chosen by kind. With kind 0, data must be a DataPhoto,
 * and the adapter shows two PhotoListFragment pages tagged "before" and "after" that carry the
 * same DataPhoto. With any other kind, data must be a List of fragments, and each position returns
 * that list's fragment. Both overrides cast data by kind, so a mismatched pair throws a
 * ClassCastException.
 */
package adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import photos.PhotoListFragment
import lanvovan.melravo._superapp.models.DataPhoto

/**
 * data is typed Any so that one adapter can hold either shape, and the caller must pair it with
 * the matching kind.
 */
class PhotoPagerAdapter(
    fa: FragmentActivity,
    val data: Any,
    val kind: Int
) : FragmentStateAdapter(fa) {

    override fun getItemCount(): Int {
        return when (kind) {
            0 -> {
                2
            }

            else -> {
                (data as List<*>).size
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (kind) {
            0 -> {
                val dataPhoto = data as DataPhoto
                // Position 0 becomes the "before" page, and every other position, which can only
                // be 1 because the count is 2, becomes "after".
                if (position == 0) {
                    PhotoListFragment().apply {
                        arguments = Bundle().apply {
                            putString("TYPE", "before")
                            putParcelable("DATA_PHOTO", dataPhoto)
                        }
                    }
                } else {
                    PhotoListFragment().apply {
                        arguments = Bundle().apply {
                            putString("TYPE", "after")
                            putParcelable("DATA_PHOTO", dataPhoto)
                        }
                    }
                }
            }

            else -> {
                (data as List<Fragment>)[position]
            }
        }

    }

}
