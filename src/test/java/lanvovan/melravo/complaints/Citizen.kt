package lanvovan.melravo.complaints

import android.content.Context
import app.remote.Backend
import lanvovan.melravo.R
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** A new citizen on the backend stand-in, signed in on the app the way the app stores its session. */
class Citizen(context: Context, phone: String? = "08123") {
    private val http = OkHttpClient()
    val email = "warga${System.nanoTime()}@example.com"
    private var token = ""

    init {
        post("/AndroFile/register", """{"email":"$email","name":"Warga","password":"password1"}""".toRequestBody(JSON))
        val auth = post("/AndroFile/login", """{"email":"$email","password":"password1"}""".toRequestBody(JSON))
        context.getSharedPreferences(context.getString(R.string.prefSession), Context.MODE_PRIVATE).edit()
            .putString("token", auth.getString("access_token").also { token = it }).commit()
        context.getSharedPreferences(context.getString(R.string.prefUser), Context.MODE_PRIVATE).edit()
            .putString("user", """{"id":1,"name":"Warga","email":"$email","phone":${phone?.let { "\"$it\"" }}}""").commit()
    }

    /** The city's staff moving a report to [status]. */
    fun setStatus(number: String, status: String) =
        post("/setStatus", FormBody.Builder().add("no_aduan", number).add("status", status).build())

    /** A report this citizen sends, with [photos] photos; its number. */
    fun report(title: String, detail: String = "Jalan berlubang di depan pasar", photos: Int = 1): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        mapOf("judul" to title, "detail_aduan" to detail, "latitude" to "-6.2", "longitude" to "106.8", "jenis_aduan" to "public")
            .forEach { (k, v) -> body.addFormDataPart(k, v) }
        repeat(photos) { body.addFormDataPart("foto[]", "p$it.jpg", byteArrayOf(1, 2).toRequestBody(null)) }
        post("/AndroFile/addPengaduan", body.build())
        return reports().getJSONObject(0).getString("no_aduan")
    }

    /** This citizen's reports on the backend, newest first. */
    fun reports(): JSONArray = JSONObject(http.newCall(Request.Builder().url(Backend.url + "/AndroFile/getMyReports?page=1")
        .header("Authorization", "Bearer $token").build()).execute().use { it.body!!.string() })
        .getJSONObject("data").getJSONArray("data")

    /** Another citizen commenting on report [number]. */
    fun comment(number: String, name: String, text: String) =
        post("/addComment", FormBody.Builder().add("id_laporan", number).add("nama_lengkap", name).add("isi_komentar", text).build())

    private fun post(path: String, body: RequestBody): JSONObject =
        http.newCall(Request.Builder().url(Backend.url + path).header("Authorization", "Bearer $token")
            .post(body).build()).execute().use { JSONObject(it.body!!.string()) }

    companion object {
        private val JSON = "application/json".toMediaType()
    }
}
