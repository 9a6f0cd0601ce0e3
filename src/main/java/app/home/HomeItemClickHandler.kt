/*
 * Turns home-screen item clicks into navigation, with the constructor mode choosing the item kind:
 * 0 service tiles, 1 categories, 2 news, and any other value YouTube items. For a service "detail"
 * click, the service status picks an info dialog, an activity launched from a class name (after a
 * login check when required), or an external link. Launches sit inside try/catch blocks that log
 * under the tag "intent" or show a toast. The argument casts at the top of each branch are outside
 * those blocks, so wrong argument types still throw.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.callbacks.ItemClickCallback
import lanvovan.melravo._superapp.activities.AllServicesActivity
import lanvovan.melravo._superapp.activities.DetailCategoryActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.models.DataItemApp
import lanvovan.melravo._superapp.models.DataItemCategory
import lanvovan.melravo._superapp.models.DataItemPopular
import lanvovan.melravo._superapp.models.DataNews
import lanvovan.melravo._superapp.models.PopulerItem
import lanvovan.melravo._superapp.models.YoutubeActivityItem
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment

class HomeItemClickHandler(private val fragment: HomeFragment, private val mode: Int) :
    ItemClickCallback {
    override fun invoke(string: Any?, index: Any?, item: Any?, view: Any?): Any? {
        when (mode) {
            0 -> {
                // Only the item cast allows null. A null item then fails the DataItemApp.Data cast
                // inside the try and is only logged.
                val command = string as String
                val i = index as Int
                val app = item as DataItemApp?
                val v = view as View
                if (command == "detail") {
                    try {
                        // Only the first element is used. A null list fails on !! and an empty
                        // list fails on the index, and both reach the outer catch at the end of
                        // this branch.
                        val data = (app as DataItemApp.Data).data!!
                        val popular = data[0] as DataItemPopular

                        // Status is checked before openActivity, so a "coming_soon" or
                        // "maintenance" service shows its dialog even when openActivity is "Y".
                        when {
                            popular.layanan?.status == "coming_soon" -> {
                                // layanan can be read without ?. here because the equality above
                                // is true only when layanan is non-null.
                                fragment.showInfoDialog(
                                    popular.layanan.status,
                                    "Segera Hadir",
                                    "Fitur ini sedang kami siapkan dan akan segera tersedia."
                                )
                            }

                            popular.layanan?.status == "maintenance" -> {
                                fragment.showInfoDialog(
                                    popular.layanan.status,
                                    "Sedang Dalam Perawatan",
                                    "Kami sedang melakukan perawatan untuk meningkatkan kualitas layanan.\nTerima kasih atas pengertiannya."
                                )
                            }

                            popular.layanan?.openActivity == "Y" -> {
                                if (popular.layanan.isLogin == "Y") {
                                    // With no token the user is sent to LoginActivity, and the
                                    // service activity is not started in this call.
                                    if (fragment.sharedManager.getToken() == null) {
                                        fragment.startActivity(
                                            Intent(fragment.requireContext(), LoginActivity::class.java)
                                        )
                                    } else {
                                        try {
                                            // A class name that does not resolve throws
                                            // ClassNotFoundException and shows a toast. Other
                                            // launch failures, such as an unregistered activity,
                                            // reach the outer catch and are only logged. A
                                            // detached fragment has a null context, so nothing
                                            // starts.
                                            val act = Class.forName(popular.layanan.actionActivityAndroid.orEmpty())
                                            val intent = Intent(fragment.context, act)
                                            fragment.context?.startActivity(intent)
                                        } catch (e: ClassNotFoundException) {
                                            Toast.makeText(fragment.context, "Activity tidak ditemukan", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                } else {
                                    // Same launch as the logged-in path, used when the service
                                    // does not require login.
                                    try {
                                        val act = Class.forName(popular.layanan.actionActivityAndroid.orEmpty())
                                        val intent = Intent(fragment.context, act)
                                        fragment.context?.startActivity(intent)
                                    } catch (e: ClassNotFoundException) {
                                        Toast.makeText(fragment.context, "Activity tidak ditemukan", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }

                            else -> {
                                // Reached when the status matches neither dialog and openActivity
                                // is not "Y", so the service is opened through a link.
                                val packageUrl = popular.layanan?.urlPlaystore
                                val webUrl = popular.layanan?.urlWebsite
                                val callNumber = popular.layanan?.linkTelepon
                                try {
                                    // The first non-empty link wins. For example, with both a Play
                                    // Store URL and a website set, only the Play Store URL opens,
                                    // through a generic ACTION_VIEW.
                                    when {
                                        !packageUrl.isNullOrEmpty() -> {
                                            fragment.context?.startActivity(
                                                Intent(Intent.ACTION_VIEW, Uri.parse(packageUrl))
                                            )
                                        }
                                        !webUrl.isNullOrEmpty() -> {
                                            CustomTabsIntent.Builder().apply { setShowTitle(true); setUrlBarHidingEnabled(true) }
                                                .build().launchUrl(fragment.requireContext(), Uri.parse(webUrl))
                                        }
                                        // The telephone link is parsed and handed to a Custom Tab
                                        // in the same way as a website.
                                        !callNumber.isNullOrEmpty() -> {
                                            CustomTabsIntent.Builder().apply { setShowTitle(true); setUrlBarHidingEnabled(true) }
                                                .build().launchUrl(fragment.requireContext(), Uri.parse(callNumber))
                                        }
                                        else -> {
                                            Toast.makeText(fragment.context, "Tidak ada tautan yang tersedia", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                } catch (e: Exception) {
                                    // This catch handles every link failure with a toast, so link
                                    // errors never reach the outer catch.
                                    e.printStackTrace()
                                    Toast.makeText(fragment.context, "Gagal membuka tautan", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e("intent", e.toString())
                    }
                } else if (command == "more") {
                    // "more" ignores the item and always opens the full services list.
                    try {
                        fragment.startActivity(Intent(fragment.requireContext(), AllServicesActivity::class.java))
                    } catch (e: Exception) {
                        Log.e("intent", e.toString())
                    }
                }
            }
            1 -> {
                val command = string as String
                val i = index as Int
                // Unlike mode 0, a null category throws here, before any try block.
                val category = item as DataItemCategory
                val v = view as View
                if (command == "detail") {
                    try {
                        fragment.startActivity(Intent(fragment.requireContext(), DetailCategoryActivity::class.java).apply {
                            // The category is identified to the next screen only by its uuid,
                            // under the extra key "UUID".
                            putExtra("UUID", category.uuid)
                        })
                    } catch (e: Exception) {
                        Log.e("intent", e.toString())
                    }
                }
            }
            2 -> {
                val command = string as String
                val i = index as Int
                val v = view as View
                // Popular and regular news are told apart by the command string rather than by the
                // item's type, and both open the same article path built from the slug.
                if (command == "detail_popular") {
                    try {
                        // as? means an item of another type gives null instead of throwing.
                        val popular = item as? PopulerItem
                        CustomTabsIntent.Builder().build().launchUrl(
                            fragment.requireContext(),
                            Uri.parse("https://city-portal.example/berita/${popular?.slug}")
                        )
                    } catch (e: Exception) {
                        Log.e("intent", e.toString())
                    }
                } else if (command == "detail_regular") {
                    try {
                        val regular = item as? DataNews
                        CustomTabsIntent.Builder().build().launchUrl(
                            fragment.requireContext(),
                            Uri.parse("https://city-portal.example/berita/${regular?.slug}")
                        )
                    } catch (e: Exception) {
                        Log.e("intent", e.toString())
                    }
                }
            }
            else -> {
                // Any mode other than 0, 1 or 2 is treated as a YouTube item.
                val command = string as String;
                val i = index as Int;
                val youtube = item as YoutubeActivityItem
                val v = view as View

                if (command == "detail") {
                    try {
                        // Any missing link in this chain makes videoId null, so !! throws and the
                        // click is only logged.
                        val videoId = youtube.contentDetails?.upload?.videoId
                        fragment.openYoutube(videoId!!)
                    } catch (e: Exception) {
                        Log.e("intent", e.toString())
                    }
                }
            }
        }
        // Returns Unit for every mode and command, including unrecognised commands, which do
        // nothing.
        return Unit
    }
}
