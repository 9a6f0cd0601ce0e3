package app.listeners

import android.os.Handler
import android.os.Looper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lanvovan.melravo.activity.menu_beranda.beranda.BerandaActivity
import lanvovan.melravo.activity.menu_beranda.beranda.WeatherRefreshTask

/** Multi-kind listener; kind 23 (else): pulling the older home down reloads the weather and air quality. */
class SuccessListener(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            else -> {
                val home = target as BerandaActivity
                home.setupWeatherWebView()
                Handler(Looper.getMainLooper()).postDelayed(WeatherRefreshTask(home, 1), 1000)
            }
        }
    }
}
