/*
 * Routes a click in CameraActivity by kind. Kind 0 returns the result, but only when
 * isClosePressed is set. Any other kind takes a photo, except when type is "profile" and
 * isClosePressed is set; then it returns the result instead.
 */
package app.auth

import android.view.View
import lanvovan.melravo._superapp.activities.CameraActivity

class CameraActivityClickListener(
    val activity: CameraActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The !! throws if isClosePressed is still null when the click arrives.
                if (activity.isClosePressed!!) {
                    activity.returnResult()
                }
            }
            else -> {
                if (activity.type == "profile") {
                    if (activity.isClosePressed!!) {
                        activity.returnResult()
                    } else {
                        activity.takePhoto()
                    }
                }
                else {
                    activity.takePhoto()
                }
            }
        }
    }

}
