package clicks

import android.view.View

/** A click listener around a function of the clicked view. */
class WrappedClickListener(private val action: (View) -> Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}
