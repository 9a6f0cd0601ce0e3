package app.account

import android.content.Intent
import android.net.Uri
import android.view.View
import lanvovan.melravo._superapp.models.ResponseDetailUser

// Tapping the profile photo: kind 1 opens the photo itself, when the user has one.
class PhotoClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val url = (target as ResponseDetailUser).data?.photoUser?.urlPhoto ?: return
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }
}
