// Stands for sentry-android-replay's ViewHierarchyNode (not served here): a view's place on screen and whether the
// replay masks it (text and images are masked, as Sentry does by default).
package io.sentry.android.replay.viewhierarchy

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class ViewHierarchyNode(@JvmField val visibleRect: Rect, @JvmField val shouldMask: Boolean) {
    @JvmField var children: List<ViewHierarchyNode> = emptyList()

    companion object {
        @JvmStatic
        fun fromView(view: View): ViewHierarchyNode {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            return ViewHierarchyNode(rect, view is TextView || view is ImageView)
        }
    }
}
