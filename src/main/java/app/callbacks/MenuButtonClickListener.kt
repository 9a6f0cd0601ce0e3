package app.callbacks

import android.content.Intent
import android.view.View
import lanvovan.melravo.activity.menu_beranda.beranda.BerandaActivity
import lanvovan.melravo.activity.menu_beranda.beranda.SliderContentActivity

/** The older home's four shortcut buttons: kind 0-3 opens the content in that slot. */
class MenuButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val home = target as BerandaActivity
        val content = home.contents[kind] ?: return
        val intent = Intent(home.requireContext(), SliderContentActivity::class.java)
        intent.putExtra("image", content.image)
        intent.putExtra("content", content.content)
        home.startActivity(intent)
    }
}
