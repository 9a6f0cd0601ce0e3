package stream

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/** Clicks on the CCTV list: kind 0 is the back button. */
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            else -> (target as AppCompatActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
