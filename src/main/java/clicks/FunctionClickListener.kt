package clicks

import android.view.View

/** A click listener that hands the clicked view to [function]. */
class FunctionClickListener(private val function: (View) -> Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        function(v)
    }
}
