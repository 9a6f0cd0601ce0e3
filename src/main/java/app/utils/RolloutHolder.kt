package app.utils

import android.view.View

/** Holds the view a sheet writes its message into (BottomSheetShowListener kind 2). */
class RolloutHolder(val view: View)
