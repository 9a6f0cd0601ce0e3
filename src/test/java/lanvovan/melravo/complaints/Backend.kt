package lanvovan.melravo.complaints

import android.content.Context
import lanvovan.melravo.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

/** Runs stubs/backend on a free port for one test, points the app at it and signs a user in. */
class Backend : AutoCloseable {
    private val process = ProcessBuilder("python3", File("stubs/backend/server.py").absolutePath, "0")
        .redirectError(ProcessBuilder.Redirect.DISCARD).start()
    val url: String = "http://127.0.0.1:" + process.inputStream.bufferedReader().readLine().substringAfter("listening on ").trim()
    private val http = OkHttpClient()

    init {
        System.setProperty("melravo.server", url)
    }

    fun post(path: String, vararg fields: Pair<String, String>): JSONObject {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        return call(Request.Builder().url(url + path).post(form).build())
    }

    fun postJson(path: String, json: String): JSONObject =
        call(Request.Builder().url(url + path).post(json.toRequestBody(okhttp3.MediaType.Companion.run { "application/json".toMediaType() })).build())

    private fun call(request: Request): JSONObject = http.newCall(request).execute().use { JSONObject(it.body!!.string()) }

    /** Registers and logs in, storing the session the way the app reads it. */
    fun signIn(context: Context, phone: String? = "08123") {
        postJson("/AndroFile/register", """{"email":"warga@example.com","name":"Warga","password":"password1"}""")
        val auth = postJson("/AndroFile/login", """{"email":"warga@example.com","password":"password1"}""")
        context.getSharedPreferences(context.getString(R.string.prefSession), Context.MODE_PRIVATE).edit()
            .putString("token", auth.getString("access_token")).commit()
        context.getSharedPreferences(context.getString(R.string.prefUser), Context.MODE_PRIVATE).edit()
            .putString("user", """{"id":1,"name":"Warga","email":"warga@example.com","phone":${phone?.let { "\"$it\"" }}}""").commit()
    }

    override fun close() {
        process.destroy()
        System.clearProperty("melravo.server")
    }
}
