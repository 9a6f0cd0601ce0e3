package app.clicks

import lanvovan.melravo.activity.menu_beranda.beranda.BerandaActivity
import models.ContentResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Multi-kind listener; kind 26 (else): the older home's contents of id "1". */
class HomeContentCallback<T>(private val target: Any, private val kind: Int) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            else -> {
                val body = response.body() as ContentResponse? ?: return
                (target as BerandaActivity).setContents(0, body.data)
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        t.printStackTrace()
    }
}
