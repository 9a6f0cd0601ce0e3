package app.overlay

import android.view.View

/** An overlay's view. */
class OverlayHandle(@JvmField val view: View)
