/*
 * Handles taps on the account screen, choosing what to do from the action code fixed at
 * construction rather than from the clicked view. Codes 0, 5 and 6 start other activities, 1 opens
 * a store listing with an ACTION_VIEW intent, 3 and 4 open web pages in a Custom Tab, and 2 only
 * shows a toast. Code 7 builds a password-verification bottom sheet whose button is wired to
 * ActionClickListener with action 0, and every other code shows a logout confirmation dialog. All
 * work uses the fragment's context, so the fragment must be attached when a tap arrives or
 * requireContext throws.
 */
package app.account

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.color.MaterialColors
import lanvovan.melravo.R
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment
import androidx.browser.customtabs.CustomTabsIntent
import app.main.listeners.DimStateListener
import app.main.listeners.CancelListener
import app.views.binding.LoginFieldsBinding

/**
 * The fragment supplies the context for every branch and is also forwarded to the listeners built
 * for code 7 and for the logout dialog.
 */
class AccountClickListener(
    val fragment: AccountFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Any code not matched below, including negative ones, falls to the else branch and shows
        // the logout dialog; for example, action 9 asks to log out instead of failing.
        when (action) {
            0 -> {
                val intent = Intent(fragment.requireContext(), lanvovan.melravo._superapp.activities.EmergencyActivity::class.java)
                fragment.startActivity(intent)
            }
            1 -> {
                // An implicit VIEW intent lets the system pick an app for the store listing;
                // startActivity throws ActivityNotFoundException if no app can handle it.
                val intent2 = Intent(Intent.ACTION_VIEW)
                intent2.data = Uri.parse("https://play.google.com/store/apps/details?id=lanvovan.melravo")
                fragment.startActivity(intent2)
            }
            2 -> {
                Toast.makeText(fragment.requireContext(), "Fitur Segera Hadir", Toast.LENGTH_SHORT).show()
            }
            3 -> {
                // Codes 3 and 4 build the same Custom Tab, which hides the URL bar on scroll and
                // offers a share item; they differ only in the page that is opened.
                val customTabsIntent = CustomTabsIntent.Builder()
                customTabsIntent.enableUrlBarHiding()
                customTabsIntent.addDefaultShareMenuItem()
                val customTabsLauncher = customTabsIntent.build()
                val validUrl = Uri.parse("https://jaga.jambikota.go.id/syarat-dan-ketentuan")
                customTabsLauncher.launchUrl(fragment.requireContext(), validUrl)
            }
            4 -> {
                val customTabsIntent = CustomTabsIntent.Builder()
                customTabsIntent.enableUrlBarHiding()
                customTabsIntent.addDefaultShareMenuItem()
                val customTabsLauncher = customTabsIntent.build()
                val validUrl = Uri.parse("https://jaga.jambikota.go.id/kebijakan-privasi")
                customTabsLauncher.launchUrl(fragment.requireContext(), validUrl)
            }
            5 -> {
                val intent5 = Intent(
                    fragment.requireContext(),
                    lanvovan.melravo._superapp.activities.EditProfileActivity::class.java
                )
                fragment.startActivity(intent5)
            }
            6 -> {
                val intent6 = Intent(
                    fragment.requireContext(),
                    lanvovan.melravo._superapp.activities.VerifyDeleteActivity::class.java
                )
                fragment.startActivity(intent6)
            }
            7 -> {
                // Builds a themed bottom sheet that asks for the account password.
                val sheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog(fragment.requireContext(), R.style.BottomSheetDialogTheme)
                val inflate = LayoutInflater.from(fragment.requireContext())
                    .inflate(R.layout.bottom_sheet_verify_action, null, false)
                // This cast runs before any view lookup, so the layout's root must be a
                // LinearLayout or a ClassCastException is thrown before the missing-view check.
                val dialogLayout = inflate as LinearLayout
                // missingViewId is moved to each ID just before that view is looked up, so when a
                // lookup returns null it still holds the ID of the first missing view. For
                // example, if button_verify is found but forget_password is not, the exception
                // names forget_password.
                var missingViewId = R.id.button_verify
                val btnVerify = inflate.findViewById<View>(R.id.button_verify) as MaterialButton?
                if (btnVerify != null) {
                    missingViewId = R.id.forget_password
                    val forgetPassword = inflate.findViewById<View>(R.id.forget_password) as TextView?
                    if (forgetPassword != null) {
                        missingViewId = R.id.textInputLayout
                        val tilPassword = inflate.findViewById<View>(R.id.textInputLayout) as TextInputLayout?
                        if (tilPassword != null) {
                            missingViewId = R.id.txt_password
                            val txtPassword = inflate.findViewById<View>(R.id.txt_password) as TextInputEditText?
                            if (txtPassword != null) {
                                // The binding is created only after all four views were found, so
                                // it never holds nulls.
                                val binding = LoginFieldsBinding(dialogLayout, btnVerify, forgetPassword, tilPassword, txtPassword)
                                val bottomSheetBehavior = sheetDialog.behavior
                                // Being hideable with a zero peek height lets the sheet be dragged
                                // fully away instead of resting in a collapsed strip.
                                bottomSheetBehavior.isHideable = true
                                bottomSheetBehavior.peekHeight = 0
                                val window = sheetDialog.window!!
                                val layoutParams = window.attributes
                                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the dim is removed
                                // here only if the sheet is already expanded; the same
                                // layoutParams object is then handed to DimStateListener below.
                                if (sheetDialog.behavior.state == 3) {
                                    layoutParams.dimAmount = 0.0f
                                    window.attributes = layoutParams
                                }
                                sheetDialog.behavior.addBottomSheetCallback(
                                    // Menerima referensi 'sheetDialog' dan 'layoutParams'
                                    DimStateListener(layoutParams, sheetDialog, 1)
                                )
                                // Focus goes to the password field so the user can type straight
                                // away.
                                txtPassword.requestFocus()
                                // ActionClickListener's general constructor takes (second, third,
                                // first, action), so the fragment becomes second, the binding
                                // third and the sheet first, which is what its action 0 branch
                                // casts them to.
                                btnVerify.setOnClickListener(
                                    // Menerima referensi ke layout, fragment, dan dialog
                                    ActionClickListener(fragment, binding, sheetDialog, 0)
                                )
                                forgetPassword.setOnClickListener(
                                    // Menerima referensi ke fragment dan dialog
                                    AccountClickHandler(0, fragment, sheetDialog)
                                )
                                // Content is set only after all listeners are attached, and the
                                // return skips the missing-view exception below.
                                sheetDialog.setContentView(dialogLayout)
                                sheetDialog.setCancelable(true)
                                sheetDialog.show()
                                return
                            }
                        }
                    }
                }
                // getResourceName gives the full package:type/name form of the ID, so the message
                // points at the exact layout entry to check.
                val missingId = "Missing required view with ID: ".plus(inflate.resources.getResourceName(missingViewId))
                throw NullPointerException(missingId)
            }
            else -> {
                // Logout confirmation: the positive button is handled by AccountDialogListener
                // with code 0 and the negative one by CancelListener with code 2.
                val context = fragment.requireContext()
                val logoutListener = AccountDialogListener(fragment, 0)
                val cancelListener = CancelListener(2)
                val mDialogBuilder = MaterialAlertDialogBuilder(context, R.style.AlertDialogCustom)
                mDialogBuilder.setCancelable(true)
                mDialogBuilder.setTitle("Logout")
                mDialogBuilder.setMessage("Anda akan keluar dari aplikasi..")
                mDialogBuilder.setPositiveButton("OKE", logoutListener)
                mDialogBuilder.setNegativeButton("BATAL", cancelListener)
                // show() both builds and displays the dialog, and its title and message views
                // exist only after that, so the recoloring below must come after it.
                val dialog = mDialogBuilder.show()
                val titleView = dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
                if (titleView != null) {
                    // MaterialColors.getColor returns the given default when the theme does not
                    // define colorOnSurface: black for the title and gray for the message.
                    titleView.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, Color.BLACK))
                }
                val messageView = dialog.findViewById<TextView>(android.R.id.message)
                if (messageView != null) {
                    messageView.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, Color.GRAY))
                }
            }

        }


    }
}
