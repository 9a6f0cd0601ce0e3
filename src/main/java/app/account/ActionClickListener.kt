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
import androidx.appcompat.app.AppCompatDialog as z_2
import adapters.CardAdapter.CardHolder as ItemHolderK
import adapters.CardAdapter.CardHolder as ItemHolderL
import adapters.CardAdapter
import adapters.CardAdapter.CardHolder as ConstraintHolderA
import app.home.DetailClickAction
import app.network.ApiClient
import network.ApiService
import app.views.binding.LoginFieldsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as h_2
import app.albevan.ReportFilter
import app.albevan.ReportFilter as FilterOption
import app.melravo.ui.ReportFragment
import callbacks.CaptureCallback
import java.util.regex.Pattern

class ActionClickListener : View.OnClickListener {

    val action: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(second: Any?, third: Any?, first: Any?, action: Int) {
        this.action = action
        this.first = first
        this.second = second
        this.third = third
    }

    // Constructor kedua yang spesifik
    constructor(first: h_2, second: SurveyActivity, third: DataItemSurveiEksternal) {
        this.action = 9
        this.first = first
        this.second = second
        this.third = third
    }

    override fun onClick(view: View?) {

        val c1 = third
        val b = second
        val d1 = first

        when (action) {
            0 -> {
                val fragment = b as AccountFragment
                val g = c1 as LoginFieldsBinding
                val h = d1 as h_2
                
                val systemService = fragment.requireContext().getSystemService("input_method") as InputMethodManager
                systemService.hideSoftInputFromWindow(view!!.windowToken, 0)
                val b2 = g.layoutName
                b2.setError("")
                val s = g.inputName.text?.let { it.trim() }.toString()
                if (s.length == 0) {
                    b2.setError("Password tidak boleh kosong")
                } else {
                    fragment.lifecycleScope.launch(block = VerifyPasswordBlock(fragment, s, g, h, null))
                }
            }
            1 -> {
                val k = b as ReportFragment
                val button = c1 as RadioButton
                val f = d1 as FilterOption
                
                val button1 = k.selectedButton
                if (button1 != null) {
                    button1.isChecked = false
                }

                button.isChecked = true
                k.selectedButton = button
                k.selectedOption = f
            }
            2 -> {
                val activity = b as CCTVInternalListActivity
                val text = c1 as EditText
                val text1 = d1 as EditText
                
                val initialState = CCTVInternalListActivity.initialState
                val s = text.text.toString()
                val s2 = text1.text.toString()
                val i = (ApiClient.getInstance().create(ApiService::class.java) as ApiService).fetchCctv(s, s2)
                @Suppress("UNCHECKED_CAST")
                i.enqueue(CaptureCallback(activity, 8) as retrofit2.Callback<responses.CctvListResponse>)
            }
            3 -> {
                val activity = b as EditProfileActivity
                val g = c1 as LoginFieldsBinding
                val h = d1 as h_2
                
                val i1 = EditProfileActivity.DEFAULT_VALUE
                val systemService = activity.getSystemService("input_method") as InputMethodManager
                systemService.hideSoftInputFromWindow(view!!.windowToken, 0)
                val b2 = g.layoutName
                b2.setError("")
                val s = g.inputName.text.toString()
                if (s.length == 0) {
                    b2.setError("Nomor WhatsApp wajib diisi")
                } else if (!s.startsWith("0")) {
                    b2.setError("Nomor harus diawali 0")
                } else if (s.length < 10) {
                    b2.setError("Nomor terlalu pendek")
                } else if (s.length > 13) {
                    b2.setError("Nomor terlalu panjang")
                } else {
                    val pattern: Pattern = Pattern.compile("^08[0-9]{8,11}\$")
                    if (!pattern.matcher(s).matches()) {
                        b2.setError("Format nomor tidak valid")
                    } else {
                        val f = RequestUpdateProfile(null, s)
                        activity.lifecycleScope.launch(block = UpdatePhoneBlock(activity, f, g, h, null))
                    }
                }
            }
            4 -> {
                val activity = b as EditProfileActivity
                val g = c1 as LoginFieldsBinding
                val h = d1 as h_2
                
                val i1 = EditProfileActivity.DEFAULT_VALUE
                val systemService = activity.getSystemService("input_method") as InputMethodManager
                systemService.hideSoftInputFromWindow(view!!.windowToken, 0)
                val b2 = g.layoutName
                b2.setError("")
                val s = g.inputName.text?.let { it.trim() }.toString()
                if (s.length == 0) {
                    b2.setError("Nama tidak boleh kosong")
                } else {
                    val f = RequestUpdateProfile(s, null)
                    activity.lifecycleScope.launch(block = UpdateNameBlock(activity, f, g, h, null))
                }
            }
            5 -> {
                val c = b as CardAdapter
                val a = c1 as ConstraintHolderA
                val banner = d1 as DataItemBanner
                
                val b2 = c.listener as DetailClickAction?
                if (b2 != null) {
                    val position = a.getAbsoluteAdapterPosition()
                    val materialCardView = a.binding.cardImage as MaterialCardView
                    b2.invoke("detail", position, banner, materialCardView)
                }
            }
            6 -> {
                val p = b as ((Any?, Any?, Any?, Any?) -> Any?)?
                val e0 = c1 as ItemHolderK
                val item = d1 as LayananItem
                if (p != null) {
                    val bindingAdapterPosition = e0.getAbsoluteAdapterPosition()
                    p.invoke("detail_layanan", bindingAdapterPosition, item, view!!)
                }
            }
            7 -> {
                val p = b as ((Any?, Any?, Any?, Any?) -> Any?)?
                val e0 = c1 as ItemHolderL
                val item = d1 as PopulerAllItem
                if (p != null) {
                    val bindingAdapterPosition = e0.getAbsoluteAdapterPosition()
                    p.invoke("detail_popular", bindingAdapterPosition, item, view!!)
                }
            }
            8 -> {
                val activity = b as MyReportActivity
                val button = c1 as RadioButton
                val d = d1 as ReportFilter
                
                val x = activity.selectedChip
                if (x != null) {
                    (x as CompoundButton).isChecked = false
                }
                button.isChecked = true
                activity.selectedChip = button
                activity.selectedFilter = d
            }
            else -> {
                val z: z_2 = d1 as h_2
                val activity = b as SurveyActivity
                val eksternal = c1 as DataItemSurveiEksternal
                
                val k0 = SurveyActivity.INITIAL_STATE
                try {
                    z.dismiss()
                    val p = androidx.browser.customtabs.CustomTabsIntent.Builder()
                    p.enableUrlBarHiding()
                    p.addDefaultShareMenuItem()
                    val d = p.build()
                    val link = eksternal.link!!
                    d.launchUrl(activity, Uri.parse(link))
                } catch (e: Exception) {
                    Log.e("intent", e.toString())
                }
            }
        }
    }
}
