package session

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import lanvovan.melravo.R
import lanvovan.melravo._superapp.models.DataUser
import lanvovan.melravo._superapp.models.auth.ResponseAuth

/** The app's stored state: the intro flag in its own preferences, the signed-in session and user beside it. */
class SessionManager(val context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.prefIntro), Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = preferences.edit()
    private val sessionPreferences =
        context.getSharedPreferences(context.getString(R.string.prefSession), Context.MODE_PRIVATE)
    private val userPreferences =
        context.getSharedPreferences(context.getString(R.string.prefUser), Context.MODE_PRIVATE)

    /** The signed-in session's token, null when signed out. */
    fun getToken(): String? = sessionPreferences.getString("token", null)

    fun getUser(): DataUser? =
        userPreferences.getString("user", null)?.let { Gson().fromJson(it, DataUser::class.java) }

    /** Keeps what a successful log in returns: the token in the session, the user beside it. */
    fun saveAuth(auth: ResponseAuth) {
        sessionPreferences.edit().putString("token", auth.accessToken).apply()
        userPreferences.edit().putString("user", Gson().toJson(auth.user)).apply()
    }

    fun saveUser(user: DataUser?) {
        userPreferences.edit().putString("user", Gson().toJson(user)).apply()
    }
}
