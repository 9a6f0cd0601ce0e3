/*
 * Loads the user's profile through the API service and publishes it to the view model's LiveData:
 * the body on success, otherwise an error message. A 401 reply is treated as an ended session. The
 * session, user and device preferences are cleared and the main activity is relaunched in a fresh
 * task, and the error message is still posted. Cancellation is rethrown, and any other exception
 * becomes a fixed connection message.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import api.ApiProvider
import app.activity.ActivityRestartRunnable
import kotlinx.coroutines.CancellationException
import lanvovan.melravo.R
import lanvovan.melravo._superapp.ui.MainAppActivity

suspend fun HomeViewModel.FetchProfileCoroutine(viewModel: HomeViewModel, app: Context) {
    val errorLive = viewModel.profileErrorLiveData
    try {
        // A non-success HTTP status comes back as a Response rather than an exception, so the else
        // branch handles server errors and the catch handles transport failures.
        val wrapper = ApiProvider.getService(viewModel.repository.context).getProfile()
        if (wrapper.isSuccessful) {
            viewModel.profileLiveData.postValue(wrapper.body())
            // Clearing the error stops an earlier failure message from staying visible after a
            // successful reload.
            errorLive.postValue(null)
        } else {
            // The fixed text is used when parseMessage returns null or its message is null.
            val message = parseMessage(viewModel, wrapper)?.message ?: "Failed to fetch profile"
            if (wrapper.code() == 401) {
                val prefSession =
                    app.getSharedPreferences(app.getString(R.string.prefSession), Context.MODE_PRIVATE)
                val prefUser =
                    app.getSharedPreferences(app.getString(R.string.prefUser), Context.MODE_PRIVATE)
                val prefIntro =
                    app.getSharedPreferences(app.getString(R.string.prefIntro), Context.MODE_PRIVATE)
                val prefDevice =
                    app.getSharedPreferences(app.getString(R.string.prefDevice), Context.MODE_PRIVATE)
                val deviceEditor = prefDevice.edit()
                val sessionEditor = prefSession.edit()
                val userEditor = prefUser.edit()
                val introEditor = prefIntro.edit()
                // apply updates the in-memory values at once and writes to disk later, so the
                // relaunched activity already sees the cleared data.
                deviceEditor.clear().apply()
                sessionEditor.clear().apply()
                userEditor.clear().apply()
                val restartIntent = Intent(app, MainAppActivity::class.java)
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // CLEAR_TASK with NEW_TASK discards the existing task, so the relaunched activity
                // has no back stack; NEW_TASK is also needed when starting from a non-activity
                // Context.
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                app.startActivity(restartIntent)
                val mainHandler = Handler(Looper.getMainLooper())
                mainHandler.post(
                    ActivityRestartRunnable(
                        app,
                        0
                    )
                )
            }
            // Posted for every non-success status, including 401.
            errorLive.postValue(message)
        }
    } catch (e: CancellationException) {
        // Without this, the generic catch below would swallow cancellation and report it as a
        // connection failure.
        throw e
    } catch (e: Exception) {
        errorLive.postValue("Failed to connect to the server for profile")
    }
}
