/*
 * A clickable text span that runs the given action on tap and draws its text in the given color
 * with no underline; both branches on kind behave the same, so kind has no effect.
 */
package adapters

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    val color: Int,
    val action: () -> Any,
    val kind: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (kind) {
            // Any value the action returns is ignored.
            0 -> action()
            else -> action()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (kind) {
            0 -> {
                ds.color = color
                ds.isUnderlineText = false
            }
            else -> {
                ds.color = color
                ds.isUnderlineText = false
            }
        }
    }
}
