package app.albevan

import android.content.Intent
import android.view.View
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity

/** The photo source sheet of the simple report form: 0 the camera, else the gallery. */
class BottomSheetClickListener(
    private val activity: ReportAddSimpleActivity,
    private val dialog: BottomSheetDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        when (kind) {
            0 -> activity.cameraLauncher.launch(Intent(activity, CameraActivity::class.java).apply {
                putExtra("type", "report")
                putExtra("from", "report_add")
            })
            else -> activity.galleryLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }
    }
}
