package actions

import android.widget.Toast
import app.location.ReportStepFragment

/** A result callback of a fragment: the category sheet's load message is shown as a toast. */
class FragmentAction(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val sheet = target as ReportStepFragment
                (value as String?)?.let {
                    Toast.makeText(sheet.requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return Unit
    }
}
