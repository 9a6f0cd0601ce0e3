package controllers

import android.view.View
import views.RootViewHelper

/** Prepares a screen's root view before its parts are attached: the app's RootViewHelper preparation. */
object WorkAddControllerHelper {
    @JvmStatic
    fun injectComponents(root: View) = RootViewHelper.setup(root)
}
