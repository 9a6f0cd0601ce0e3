package dispatch

import android.net.Uri
import android.view.View
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.UserMetadataRollouts
import lanvovan.melravo._superapp.activities.CameraActivity

/** Deferred tasks: kind 17 writes the session's Crashlytics rollouts, else (29) shows the photo just taken. */
class DispatchTask(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            17 -> {
                val registry = target as UserMetadataRollouts
                registry.writeRolloutState(argument as List<RolloutAssignment>)
            }
            else -> {
                val preview = (target as CameraActivity).binding.floatingPreview
                preview.setImageURI(argument as Uri?)
                preview.visibility = View.VISIBLE
            }
        }
    }
}
