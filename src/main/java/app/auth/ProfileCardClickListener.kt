package app.auth

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.account.ActionClickListener
import app.views.binding.LoginFieldsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.models.ResponseDetailUser

// Edit-profile cards: kind 0 the name sheet, 1 the WhatsApp number sheet, else the photo (camera or gallery).
class ProfileCardClickListener(
    private val activity: EditProfileActivity,
    private val profile: ResponseDetailUser,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0, 1 -> {
                val sheet = BottomSheetDialog(activity, R.style.BottomSheetDialogTheme)
                val root = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_edit_profile, null, false) as LinearLayout
                val binding = LoginFieldsBinding(root, root.findViewById(R.id.buttonSubmit), root.findViewById(R.id.label),
                    root.findViewById(R.id.layoutName), root.findViewById(R.id.inputName))
                root.findViewById<android.widget.TextView>(R.id.label).text = if (kind == 0) "Nama" else "Nomor WhatsApp"
                binding.inputName.setText(if (kind == 0) profile.data?.name else profile.data?.phone)
                binding.buttonSubmit.setOnClickListener(ActionClickListener(activity, binding, sheet, if (kind == 0) 4 else 3))
                sheet.setContentView(root)
                sheet.show()
            }
            else -> MaterialAlertDialogBuilder(activity, R.style.AlertDialogCustom)
                .setTitle("Foto Profil")
                .setItems(arrayOf("Kamera", "Galeri")) { _, which -> ProfileActionCallback(activity, which)() }
                .show()
        }
    }
}
