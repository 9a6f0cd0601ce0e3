/*
 * Handles clicks from the search lists, with kind choosing the item type: kind 0 opens a
 * category's detail screen, and any other kind opens a service. A service either launches an
 * in-app screen looked up by class name, gated on a stored token when it needs login, or opens its
 * first available external link. Only the "detail" action does anything, and every path returns
 * Unit.
 */
package app.search

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import lanvovan.melravo._superapp.activities.DetailCategoryActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.models.DataItemCategory
import lanvovan.melravo._superapp.models.DataItemSearchService

class SearchItemClickListener(
    private val activity: SearchActivity,
    private val kind: Int
) : (String, Int, Any?, View) -> Any {
    override fun invoke(string: String, position: Int, item: Any?, view: View): Any = when (kind) {
        0 -> {
            // The cast runs before the action check, so every kind 0 click must carry a
            // DataItemCategory, whatever the action string.
            val category = item as DataItemCategory
            if (string == "detail") {
                try {
                    val intent =
                        Intent(activity, DetailCategoryActivity::class.java)
                    intent.putExtra("UUID", category.uuid)
                    activity.startActivity(intent)
                } catch (e: Exception) {
                    // Any failure to build or start the detail screen is only logged, so the click
                    // does nothing visible.
                    Log.e("intent", e.toString())
                }
            }
            Unit
        }
        else -> {
            if (string == "detail") {
                val service = item as DataItemSearchService
                // Only the exact value "Y" counts; anything else, including null, takes the
                // external-link branch below.
                if (service.openActivity == "Y") {
                    // Login-gated services need a saved token. With none, the user is sent to
                    // LoginActivity, and this code does not open the requested screen afterwards.
                    if (service.isLogin == "Y") {
                        val session =
                            activity.sharedManager.getToken()
                        if (session == null) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    LoginActivity::class.java
                                )
                            )
                        } else {
                            try {
                                // The target screen is resolved from the class name carried in the
                                // item; a name with no matching class shows the toast instead.
                                val targetClass =
                                    Class.forName(service.actionActivityAndroid.orEmpty())
                                activity.startActivity(
                                    Intent(activity, targetClass)
                                )
                            } catch (e: ClassNotFoundException) {
                                Toast.makeText(
                                    activity,
                                    "Activity tidak ditemukan",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } else {
                        try {
                            val targetClass =
                                Class.forName(service.actionActivityAndroid.orEmpty())
                            activity.startActivity(
                                Intent(
                                    activity,
                                    targetClass
                                )
                            )
                        } catch (e: ClassNotFoundException) {
                            Toast.makeText(
                                activity,
                                "Activity tidak ditemukan",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    val playstoreUrl = service.urlPlaystore
                    val websiteUrl = service.urlWebsite
                    val telepon = service.linkTelepon
                    try {
                        // Links are tried in a fixed priority: Play Store URL, then website, then
                        // telepon. For example, an item with a null Play Store URL and both other
                        // links set opens only the website.
                        when {
                            // isNullOrEmpty treats null and "" alike, so an empty field falls
                            // through to the next link.
                            !playstoreUrl.isNullOrEmpty() -> {
                                val intent =
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(playstoreUrl)
                                    )
                                activity.startActivity(intent)
                            }
                            !websiteUrl.isNullOrEmpty() -> {
                                // Opened in a custom tab with the page title shown and the URL bar
                                // hiding on scroll.
                                val builder = CustomTabsIntent.Builder()
                                builder.setShowTitle(true)
                                builder.setUrlBarHidingEnabled(true)
                                builder.build().launchUrl(
                                    activity,
                                    Uri.parse(websiteUrl)
                                )
                            }
                            // The telepon value is opened in a custom tab in the same way as a
                            // website.
                            !telepon.isNullOrEmpty() -> {
                                val builder = CustomTabsIntent.Builder()
                                builder.setShowTitle(true)
                                builder.setUrlBarHidingEnabled(true)
                                builder.build().launchUrl(
                                    activity,
                                    Uri.parse(telepon)
                                )
                            }
                            else -> {
                                Toast.makeText(
                                    activity,
                                    "Tidak ada tautan yang tersedia",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                        // Covers URI parsing and launch failures from any branch: the trace is
                        // printed and a short toast is shown instead of the exception propagating.
                        e.printStackTrace()
                        Toast.makeText(
                            activity,
                            "Gagal membuka tautan",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            Unit
        }
    }
}
