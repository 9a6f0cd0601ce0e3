package app.callbacks

import app.common.CallbackHolder
import lanvovan.melravo.activity.menu_beranda.beranda.BerandaActivity
import models.ContentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Lists loaded for the older home: kind 0 the contents of id "2", else (4) the portal's news (target holds the home). */
class ListCallback<T>(private val target: Any, private val kind: Int) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> {
                val home = target as BerandaActivity
                val body = response.body() as ContentResponse? ?: return
                home.setContents(2, body.data)
            }
            else -> {
                val home = (target as CallbackHolder).target as BerandaActivity
                val body = response.body()
                if (response.isSuccessful && body != null) home.showNewsSuccess(body as List<*>) else home.showNewsError()
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            0 -> t.printStackTrace()
            else -> ((target as CallbackHolder).target as BerandaActivity).showNewsError()
        }
    }
}
