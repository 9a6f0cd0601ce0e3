package app.clicks

import android.view.View
import popup.PhotoPopup

class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> (target as PhotoPopup).dismiss()
        }
    }
}
