package com.google.android.recaptcha.internal

import android.app.Dialog
import android.view.WindowManager

/** The app's helper that applies window attributes (the dim of a bottom sheet) to a dialog, under the name its callers use. */
object a_2 {
    @JvmStatic
    fun p(dialog: Dialog, params: WindowManager.LayoutParams) {
        dialog.window?.attributes = params
    }
}
