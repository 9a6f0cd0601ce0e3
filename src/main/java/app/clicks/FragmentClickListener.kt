package app.clicks

import android.view.View
import androidx.fragment.app.Fragment
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_publik.Frag_layanan_publik_sub

/** Kind 5: the bills sub-menu's back button puts the public services menu back in its host's frame. */
class FragmentClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> (target as Fragment).parentFragmentManager.beginTransaction()
                .replace(R.id.frame, Frag_layanan_publik_sub()).addToBackStack(null).commit()
        }
    }
}
