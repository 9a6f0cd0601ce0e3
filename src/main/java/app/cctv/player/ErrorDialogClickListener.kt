package app.cctv.player

import android.content.DialogInterface

/** OK on PlaySupervisor's playback-error dialog: the dialog closes and so does the player screen. */
class ErrorDialogClickListener(private val listener: PlayerEventListener, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            else -> {
                dialog.dismiss()
                listener.activity.finish()
            }
        }
    }
}
