/*
 * Routes many unrelated click handlers through one listener class. The action code picks a branch,
 * and that branch casts the three untyped slots to the types it expects, so a wrong pairing of
 * code and arguments fails with a ClassCastException only at click time. Branches 0, 3 and 4
 * validate text from a LoginFieldsBinding and then start a coroutine on the owner's
 * lifecycleScope. Branches 1 and 8 keep a single selected radio button, 2 sends a network request,
 * 5 to 7 forward adapter clicks with their position, and the rest opens a survey link.
 */
package app.account

import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.google.android.material.card.MaterialCardView
import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import lanvovan.melravo._superapp.models.DataItemBanner
import lanvovan.melravo._superapp.models.LayananItem
import lanvovan.melravo._superapp.models.PopulerAllItem
import lanvovan.melravo._superapp.models.RequestUpdateProfile
import lanvovan.melravo._superapp.models.survei.DataItemSurveiEksternal
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment
import lanvovan.melravo.activity.menu_internal.cctv_internal.CCTVInternalListActivity
import profile.UpdateNameBlock
import profile.UpdatePhoneBlock
import androidx.appcompat.app.AppCompatDialog
import adapters.CardAdapter
import adapters.CardAdapter.CardHolder
import app.home.DetailClickAction
import app.network.ApiClient
import network.ApiService
import app.views.binding.LoginFieldsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.albevan.ReportFilter
import app.melravo.ui.ReportFragment
import callbacks.CaptureCallback
import java.util.regex.Pattern

class ActionClickListener : View.OnClickListener {

    /**
     * The slots are typed Any? so one class can serve every branch; onClick reads third as
     * subject, second as owner and first as extra.
     */
    val action: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(second: Any?, third: Any?, first: Any?, action: Int) {
        // The general constructor's parameter order is second, third, first, action, so callers
        // pass owner, subject and extra in that order.
        this.action = action
        this.first = first
        this.second = second
        this.third = third
    }

    // Constructor kedua yang spesifik
    constructor(first: BottomSheetDialog, second: SurveyActivity, third: DataItemSurveiEksternal) {
        // The survey constructor fixes action 9, which matches no numbered branch, so its clicks
        // always reach the else branch.
        this.action = 9
        this.first = first
        this.second = second
        this.third = third
    }

    override fun onClick(view: View?) {

        val subject = third
        val owner = second
        val extra = first

        when (action) {
            0 -> {
                val fragment = owner as AccountFragment
                val fields = subject as LoginFieldsBinding
                val sheet = extra as BottomSheetDialog
                
                val systemService = fragment.requireContext().getSystemService("input_method") as InputMethodManager
                // view!! means this branch needs the clicked view, whose window token is used to
                // close the soft keyboard before validating.
                systemService.hideSoftInputFromWindow(view!!.windowToken, 0)
                val inputLayout = fields.layoutName
                // The error is cleared first so a message from an earlier attempt does not stay
                // after the user corrects the input.
                inputLayout.setError("")
                val password = fields.inputName.text?.let { it.trim() }.toString()
                // The check runs on the trimmed text, so input made only of spaces counts as
                // empty.
                if (password.length == 0) {
                    inputLayout.setError("Password tidak boleh kosong")
                } else {
                    // The request runs in the fragment's lifecycleScope, so it is cancelled when
                    // the fragment's lifecycle is destroyed.
                    fragment.lifecycleScope.launch(block = VerifyPasswordBlock(fragment, password, fields, sheet, null))
                }
            }
            1 -> {
                val reportFragment = owner as ReportFragment
                val button = subject as RadioButton
                val option = extra as ReportFilter
                
                // Single selection is kept by hand: the previous button is unchecked first.
                // Tapping the button that is already selected unchecks and then rechecks it, so it
                // stays selected.
                val previousButton = reportFragment.selectedButton
                if (previousButton != null) {
                    previousButton.isChecked = false
                }

                button.isChecked = true
                reportFragment.selectedButton = button
                reportFragment.selectedOption = option
            }
            2 -> {
                val activity = owner as CCTVInternalListActivity
                val text = subject as EditText
                val passwordText = extra as EditText
                
                val initialState = CCTVInternalListActivity.initialState
                // Both fields are read untrimmed and sent as typed. The call is queued
                // asynchronously, and CaptureCallback with code 8 is given the activity to handle
                // the result.
                val username = text.text.toString()
                val password = passwordText.text.toString()
                val call = (ApiClient.getInstance().create(ApiService::class.java) as ApiService).fetchCctv(username, password)
                @Suppress("UNCHECKED_CAST")
                call.enqueue(CaptureCallback(activity, 8) as retrofit2.Callback<responses.CctvListResponse>)
            }
            3 -> {
                val activity = owner as EditProfileActivity
                val fields = subject as LoginFieldsBinding
                val sheet = extra as BottomSheetDialog
                
                val i1 = EditProfileActivity.DEFAULT_VALUE
                val systemService = activity.getSystemService("input_method") as InputMethodManager
                systemService.hideSoftInputFromWindow(view!!.windowToken, 0)
                val inputLayout = fields.layoutName
                inputLayout.setError("")
                val phone = fields.inputName.text.toString()
                // The checks stop at the first failure, so only one message shows. For example,
                // 0712345678 passes the prefix check and both length checks but fails the pattern,
                // because its second digit must be 8.
                if (phone.length == 0) {
                    inputLayout.setError("Nomor WhatsApp wajib diisi")
                } else if (!phone.startsWith("0")) {
                    inputLayout.setError("Nomor harus diawali 0")
                } else if (phone.length < 10) {
                    inputLayout.setError("Nomor terlalu pendek")
                } else if (phone.length > 13) {
                    inputLayout.setError("Nomor terlalu panjang")
                } else {
                    // The pattern is 08 followed by 8 to 11 digits, so 10 to 13 characters in all,
                    // which matches the length bounds above; it also rejects letters, as in
                    // 08123abc90.
                    val pattern: Pattern = Pattern.compile("^08[0-9]{8,11}\$")
                    if (!pattern.matcher(phone).matches()) {
                        inputLayout.setError("Format nomor tidak valid")
                    } else {
                        // Only the phone is set and the name slot stays null, the reverse of
                        // branch 4.
                        val request = RequestUpdateProfile(null, phone)
                        activity.lifecycleScope.launch(block = UpdatePhoneBlock(activity, request, fields, sheet, null))
                    }
                }
            }
            4 -> {
                val activity = owner as EditProfileActivity
                val fields = subject as LoginFieldsBinding
                val sheet = extra as BottomSheetDialog
                
                val i1 = EditProfileActivity.DEFAULT_VALUE
                val systemService = activity.getSystemService("input_method") as InputMethodManager
                systemService.hideSoftInputFromWindow(view!!.windowToken, 0)
                val inputLayout = fields.layoutName
                inputLayout.setError("")
                // Unlike the phone number, the name is trimmed, so surrounding spaces are not sent
                // and a blank name is rejected.
                val name = fields.inputName.text?.let { it.trim() }.toString()
                if (name.length == 0) {
                    inputLayout.setError("Nama tidak boleh kosong")
                } else {
                    val request = RequestUpdateProfile(name, null)
                    activity.lifecycleScope.launch(block = UpdateNameBlock(activity, request, fields, sheet, null))
                }
            }
            5 -> {
                val adapter = owner as CardAdapter
                val holder = subject as CardHolder
                val banner = extra as DataItemBanner
                
                // The adapter's listener may be null, in which case the tap does nothing.
                val clickAction = adapter.listener as DetailClickAction?
                if (clickAction != null) {
                    // The position is read at click time so it reflects moves since binding;
                    // RecyclerView returns NO_POSITION (-1) when it cannot resolve one.
                    val position = holder.getAbsoluteAdapterPosition()
                    val materialCardView = holder.binding.cardImage as MaterialCardView
                    // The card view is passed with the banner under the tag detail.
                    clickAction.invoke("detail", position, banner, materialCardView)
                }
            }
            6 -> {
                // Branches 6 and 7 take the owner as a four-argument function instead of an
                // adapter and pass the clicked view itself; the tags detail_layanan and
                // detail_popular tell the receiver which list the item came from.
                val callback = owner as ((Any?, Any?, Any?, Any?) -> Any?)?
                val holder = subject as CardHolder
                val item = extra as LayananItem
                if (callback != null) {
                    val bindingAdapterPosition = holder.getAbsoluteAdapterPosition()
                    callback.invoke("detail_layanan", bindingAdapterPosition, item, view!!)
                }
            }
            7 -> {
                val callback = owner as ((Any?, Any?, Any?, Any?) -> Any?)?
                val holder = subject as CardHolder
                val item = extra as PopulerAllItem
                if (callback != null) {
                    val bindingAdapterPosition = holder.getAbsoluteAdapterPosition()
                    callback.invoke("detail_popular", bindingAdapterPosition, item, view!!)
                }
            }
            8 -> {
                val activity = owner as MyReportActivity
                val button = subject as RadioButton
                val filter = extra as ReportFilter
                
                // Same single-selection rule as branch 1, applied to the activity's chip and
                // filter.
                val previousChip = activity.selectedChip
                if (previousChip != null) {
                    (previousChip as CompoundButton).isChecked = false
                }
                button.isChecked = true
                activity.selectedChip = button
                activity.selectedFilter = filter
            }
            else -> {
                val dialog: AppCompatDialog = extra as BottomSheetDialog
                val activity = owner as SurveyActivity
                val eksternal = subject as DataItemSurveiEksternal
                
                val k0 = SurveyActivity.INITIAL_STATE
                try {
                    // The sheet is dismissed before the link is opened, so it closes even if the
                    // launch fails.
                    dialog.dismiss()
                    val builder = androidx.browser.customtabs.CustomTabsIntent.Builder()
                    builder.enableUrlBarHiding()
                    builder.addDefaultShareMenuItem()
                    val customTabs = builder.build()
                    // A null link throws here and, like a missing browser, is caught and only
                    // logged under the tag intent.
                    val link = eksternal.link!!
                    customTabs.launchUrl(activity, Uri.parse(link))
                } catch (e: Exception) {
                    Log.e("intent", e.toString())
                }
            }
        }
    }
}
