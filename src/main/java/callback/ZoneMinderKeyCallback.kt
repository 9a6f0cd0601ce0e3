package callback

import com.google.gson.JsonObject
import lanvovan.melravo.activity.menu_publik.cctv.Menu_CCTV_list
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Kind 4: keeps the ZoneMinder key of the public CCTV list in the list's "cctv" preferences. */
class ZoneMinderKeyCallback(private val target: Any, private val kind: Int) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (kind) {
            else -> {
                val key = response.body()?.get("zone_minder_key_auth") ?: return
                (target as Menu_CCTV_list).preferences.edit().putString("zone_minder_key_auth", key.asString).apply()
            }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        t.printStackTrace()
    }
}
