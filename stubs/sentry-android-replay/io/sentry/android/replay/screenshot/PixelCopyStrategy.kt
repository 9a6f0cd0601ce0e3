// Stands for sentry-android-replay's PixelCopyStrategy (not served here): the screenshot's mask steps, which walk the
// view tree into nodes and collect the areas to mask. No bitmap is copied or sent.
package io.sentry.android.replay.screenshot

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode

class PixelCopyStrategy {
    companion object {
        /** Fills [node] with the nodes of [rootView]'s children, down the whole tree. */
        @JvmStatic
        fun captureNode(instance: PixelCopyStrategy, node: ViewHierarchyNode, rootView: View) {
            if (rootView !is ViewGroup) return
            node.children = (0 until rootView.childCount).map { i ->
                val child = rootView.getChildAt(i)
                ViewHierarchyNode.fromView(child).also { captureNode(instance, it, child) }
            }
        }

        /** Adds to [items] the visible areas of [rootView]'s tree that are masked. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun captureNodes(instance: PixelCopyStrategy, rootView: View, items: ArrayList<*>) {
            val root = ViewHierarchyNode.fromView(rootView)
            captureNode(instance, root, rootView)
            val masked = items as ArrayList<Rect>
            fun collect(node: ViewHierarchyNode) {
                if (node.shouldMask && !node.visibleRect.isEmpty) masked.add(node.visibleRect)
                node.children.forEach { collect(it) }
            }
            collect(root)
        }
    }
}
