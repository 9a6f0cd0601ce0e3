package actions

import android.view.View
import androidx.fragment.app.FragmentActivity
import lanvovan.melravo.R
import lanvovan.melravo.activity.menu_publik.Frag_layanan_publik_sub

/** Kind 1: a sub-menu's back button puts the public services menu back in its host's frame. */
class ActionClickListener(private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> (view.context as FragmentActivity).supportFragmentManager.beginTransaction()
                .replace(R.id.frame, Frag_layanan_publik_sub()).addToBackStack(null).commit()
        }
    }
}
