/*
 * Routes item clicks from lists on five screens to screen actions. The type value chooses which
 * class target is cast to, and command chooses the action. Each branch casts its untyped arguments
 * first, so a wrong target, item or view type throws before any command runs. Service details show
 * a status sheet, start an activity by class name, or open a store, web or telephone link; stream
 * items open a player or a map. The last two branches copy a picked pair into the fragment's
 * report data, update its labels and close the picker sheet, and unknown commands do nothing.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import lanvovan.melravo._superapp.activities.AllServicesActivity
import lanvovan.melravo._superapp.activities.DetailCategoryActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.activities.cctv.StreamActivity
import lanvovan.melravo._superapp.activities.cctv.StreamAllActivity
import lanvovan.melravo._superapp.models.DataItemStream
import lanvovan.melravo._superapp.models.LayananItem
import lanvovan.melravo._superapp.models.LayananItemDetail
import lanvovan.melravo._superapp.models.PopulerAllItem
import lanvovan.melravo._superapp.models.report.KecKelItem
import lanvovan.melravo._superapp.models.report.KelItem
import lanvovan.melravo._superapp.models.report.ReportCategoryItem
import lanvovan.melravo._superapp.models.report.ReportSubCategoryItem
import app.location.LocationFragment
import app.location.ReportStepFragment

/**
 * Implements Function4 so a list adapter can call it like a lambda with command, position, item
 * and view. Type is fixed at construction and must match target's class: 0 AllServicesActivity, 1
 * DetailCategoryActivity, 2 StreamAllActivity, 3 LocationFragment, any other value
 * ReportStepFragment.
 */
class ActionHandler (private val target:Any, private val type:Int):Function4<Any?, Any?, Any?, Any?, Any?>{
    override fun invoke(command: Any?, position: Any?, item: Any?, view: Any?): Any? {
        // type picks the screen that target is and whose item click is handled
        when(type){
            0 -> {
                val act = target as AllServicesActivity
                val cmd = command as String
                val pos = position as Int
                val it  = item
                // Position and view are cast even though this branch never uses them, so a null
                // position or a null view still throws here.
                val v = view as View

                when(cmd){
                    "detail_popular" -> {
                        // A popular entry wraps a service, so its layanan is passed on and both
                        // commands end in the same openDetail call.
                        val layanan = (it as PopulerAllItem).layanan
                        act.openDetail(item = layanan)
                    }
                    "detail_layanan" -> {
                        act.openDetail(item = it as LayananItem)
                    }
                }
            }
            1 -> {
                val act = target as DetailCategoryActivity
                val cmd = command as String
                // Position is only null-checked here, not cast, so any non-null value passes but
                // null throws NullPointerException.
                val pos = position!!

                val it  = item as LayananItemDetail
                val v = view as View
                when (cmd) {
                    "detail" -> {
                        // Status is checked before any link or activity, so a coming_soon or
                        // maintenance service only shows a sheet even when it has something to
                        // open.
                        if(it.status == "coming_soon"){
                            act.showStatusSheet(it.status,"Segera Hadir","Fitur ini sedang kami siapkan dan akan segera tersedia.")
                        }else if(it.status == "maintenance"){
                            act.showStatusSheet(it.status,"Sedang Dalam Perawatan","Kami sedang melakukan perawatan untuk meningkatkan kualitas layanan.\nTerima kasih atas pengertiannya.")
                        }else{

                            // An openActivity of "Y" means an in-app screen named by its full
                            // class name in actionActivityAndroid; any other value, including
                            // null, falls through to the external links below.
                            if(it.openActivity == "Y"){
                                if(it.isLogin == "Y"){
                                    // A stored token counts as signed in; without one the user is
                                    // sent to LoginActivity instead of the service.
                                    if(act.sharedManager.getToken() != null){
                                        try {
                                            // The screen class is loaded by reflection from the
                                            // item's text. Only ClassNotFoundException is caught
                                            // here, and it turns into a toast.
                                            val clazz = Class.forName(it.actionActivityAndroid.orEmpty())
                                            act.startActivity(Intent(act,clazz))
                                        } catch (e: ClassNotFoundException) {
                                            Toast.makeText(act, "Activity tidak ditemukan", Toast.LENGTH_SHORT).show()
                                        }
                                    }else{
                                        val intent = Intent(act, LoginActivity::class.java)
                                        act.startActivity(intent)
                                    }
                                }else{
                                    // Same launch as the signed-in path without the token check,
                                    // for services that do not require login.
                                    try {
                                        val clazz = Class.forName(it.actionActivityAndroid.orEmpty())
                                        act.startActivity(Intent(act,clazz))
                                    } catch (e: ClassNotFoundException) {
                                        Toast.makeText(act, "Activity tidak ditemukan", Toast.LENGTH_SHORT).show()
                                    }

                                }
                            }else{
                                val urlPlaystore = it.urlPlaystore
                                val urlWeb = it.urlWebsite
                                val linkTelepon = it.linkTelepon
                                // Any exception from parsing or launching a link is caught,
                                // printed and shown as a toast, for example when no installed app
                                // can handle the store link.
                                try {
                                    // Links are tried in a fixed order: store, then website, then
                                    // telephone link, and only the first non-empty one opens. For
                                    // example, an item with both urlWebsite and linkTelepon opens
                                    // only the website.
                                    when {
                                        !urlPlaystore.isNullOrEmpty() -> {
                                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlPlaystore))
                                            act.startActivity(intent)
                                        }
                                        !urlWeb.isNullOrEmpty() -> {
                                            val builder = CustomTabsIntent.Builder()
                                            builder.setShowTitle(true)
                                            builder.setUrlBarHidingEnabled(true)
                                            // Opens the page in a Custom Tab with its title shown
                                            // and the URL bar hiding on scroll.
                                            builder.build().launchUrl(act, Uri.parse(urlWeb))
                                        }
                                        !linkTelepon.isNullOrEmpty() -> {
                                            val builder = CustomTabsIntent.Builder()
                                            builder.setShowTitle(true)
                                            builder.setUrlBarHidingEnabled(true)
                                            // The telephone link goes to a Custom Tab like a web
                                            // page, not to a dial intent.
                                            builder.build().launchUrl(act, Uri.parse(linkTelepon))
                                        }
                                        else ->{
                                            Toast.makeText(act, "Tidak ada tautan yang tersedia", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Toast.makeText(act, "Gagal membuka tautan", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                }
            }
            2 ->{
                val act = target as StreamAllActivity
                val cmd = command as String
                val pos = position!!

                val it  = item as DataItemStream
                val v = view as View
                when(cmd){
                    "detail" -> {
                        try{
                            val intent = Intent(act, StreamActivity::class.java)
                            // The extra keys must match what the stream screen reads. Launch
                            // failures are only logged, so the user sees nothing if the launch
                            // fails.
                            intent.putExtra("STREAM_URL", it.url)
                            intent.putExtra("STREAM_TITLE", it.name)
                            act.startActivity(intent)
                        }catch (e:Exception){
                            Log.e("intent",e.toString())
                        }
                    }
                    "openMap" ->{
                        try{
                            act.openMaps(it.lat!!.toDouble(),it.lng!!.toDouble())
                        }catch (e:Exception){
                            Log.e("intent",e.toString())
                        }
                    }
                }
            }
            3->{
                val act = target as LocationFragment
                val cmd = command as String
                val pos = position!!

                // This cast accepts null but the destructuring cast below does not, so a null item
                // throws there. The generic types are unchecked, so a pair of other types fails
                // only when a field is read.
                val it  = item as Pair<*, *>?
                val v = view as View
                when(cmd){
                    "detail_kel" -> {
                        val (kecItem, kelItem) = it as Pair<KecKelItem, KelItem>

                        // Shows the chosen kecamatan and kelurahan names and makes the extra
                        // container visible.
                        act.binding.apply {
                            containerExtra.visibility = View.VISIBLE
                            labelFirst.text = kecItem.namaKecamatan
                            labelSecond.text = kelItem.namaKelurahan
                        }
                        // Ids and names are written together so the stored selection matches the
                        // labels shown; a new pick overwrites the earlier one.
                        act.viewModel.reportData.kecId = kecItem.id
                        act.viewModel.reportData.kelId = kelItem.id
                        act.viewModel.reportData.kecName = kecItem.namaKecamatan
                        act.viewModel.reportData.kelName = kelItem.namaKelurahan

                        (act.binding.layoutName as com.google.android.material.textfield.TextInputLayout).error = ""
                        act.districtSheet.hide()
                    }
                }
            }
            else->{
                // Every type other than 0 to 3 lands here, so target must be a ReportStepFragment
                // or the cast throws ClassCastException.
                val act = target as ReportStepFragment
                val cmd = command as String
                val pos = position!!

                val it  = item as Pair<*, *>?
                val v = view as View
                when(cmd){
                    "detail_kel" -> {
                        // Same command name as in type 3, but here the pair holds a category and
                        // its subcategory.
                        val (mainCategory, subCategory) = it as Pair<ReportCategoryItem, ReportSubCategoryItem>
                        act.binding.apply {
                            layoutDetail.visibility = View.VISIBLE
                            textCategory.text = mainCategory.nama
                            textSubCategory.text = subCategory.nama
                        }
                        // Ids and names are stored together, matching the labels just set.
                        act.viewModel.reportData.categoryId = mainCategory.id
                        act.viewModel.reportData.subCategoryId = subCategory.id
                        act.viewModel.reportData.categoryName = mainCategory.nama
                        act.viewModel.reportData.subCategoryName = subCategory.nama

                        // Resets the category error and closes the category sheet once a
                        // subcategory is picked.
                        act.binding.layoutCategory.error = ""
                        act.categorySheet.hide()
                    }
                }
            }
        }
        // Always returns Unit, so callers get no signal of whether a command matched.
        return Unit
    }
}
