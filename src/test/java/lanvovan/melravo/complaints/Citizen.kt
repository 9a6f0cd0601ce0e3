package lanvovan.melravo.complaints

import android.content.Context
import app.remote.Backend
import lanvovan.melravo.R
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** A new citizen on the backend stand-in, signed in on the app the way the app stores its session. */
class Citizen(context: Context, phone: String? = "08123") {
    private val http = OkHttpClient()
    val email = "warga${System.nanoTime()}@example.com"

    init {
        post("/AndroFile/register", """{"email":"$email","name":"Warga","password":"password1"}""".toRequestBody(JSON))
        val auth = post("/AndroFile/login", """{"email":"$email","password":"password1"}""".toRequestBody(JSON))
        context.getSharedPreferences(context.getString(R.string.prefSession), Context.MODE_PRIVATE).edit()
            .putString("token", auth.getString("access_token")).commit()
        context.getSharedPreferences(context.getString(R.string.prefUser), Context.MODE_PRIVATE).edit()
            .putString("user", """{"id":1,"name":"Warga","email":"$email","phone":${phone?.let { "\"$it\"" }}}""").commit()
    }

    /** The city's staff moving a report to [status]. */
    fun setStatus(number: String, status: String) =
        post("/setStatus", FormBody.Builder().add("no_aduan", number).add("status", status).build())

    private fun post(path: String, body: RequestBody): JSONObject =
        http.newCall(Request.Builder().url(Backend.url + path).post(body).build()).execute().use { JSONObject(it.body!!.string()) }

    companion object {
        private val JSON = "application/json".toMediaType()
    }
}
