package app.home

import android.content.Intent
import android.net.Uri
import android.view.View
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.activities.berita.NewsActivity
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment

/**
 * The home header's clicks: 0 the complaint button (complaints home), 1 the notification badge, 2 the profile
 * picture (login when signed out, else the profile), 3 the search bar, 4 the videos title (the channel), else the
 * news title (all news).
 */
class HomeFragmentClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.requireContext()
        val intent = when (kind) {
            0 -> Intent().setClassName(context, "lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity")
            1 -> Intent().setClassName(context, "lanvovan.melravo._superapp.activities.NotificationActivity")
            2 -> Intent().setClassName(context, if (fragment.sharedManager.getToken() == null)
                "lanvovan.melravo._superapp.activities.LoginActivity" else "lanvovan.melravo._superapp.activities.EditProfileActivity")
            3 -> Intent(context, SearchActivity::class.java)
            4 -> Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/"))
            else -> Intent(context, NewsActivity::class.java)
        }
        try {
            fragment.startActivity(intent)
        } catch (e: Exception) {
            android.util.Log.e("intent", e.toString())
        }
    }
}
