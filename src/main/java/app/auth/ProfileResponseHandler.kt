/*
 * Handles network results for the profile-editing screen, and the integer branch fixed at
 * construction picks the handler. Branch 0 handles a ResponseUpdate from saving the profile, using
 * the toolbar as its busy indicator; a successful save shows the server message and calls
 * onProfileUpdated. Any other branch handles a ResponseDetailUser: it stores the user, fills the
 * avatar, name, email, phone and verified badge, and attaches click listeners built from the
 * response to the photo and the three cards. In both branches a 401 error clears the stored
 * session, user and device preferences and restarts at MainAppActivity in a new task.
 */
package app.auth

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import app.account.PhotoClickListener
import app.activity.ActivityRestartRunnable
import app.remote.Resource
import app.remote.Status
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.models.ResponseDetailUser
import lanvovan.melravo._superapp.models.ResponseUpdate
import lanvovan.melravo._superapp.ui.MainAppActivity

class ProfileResponseHandler(private val activity: EditProfileActivity, private val branch: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A null argument returns without touching the UI. A non-null value that is not a Resource
        // makes this cast throw ClassCastException.
        val resource = p1 as Resource<*>? ?: return
        when (branch) {
            0 -> {
                // The toolbar's visibility acts as the loading indicator here: it is shown while
                // loading and hidden again on success or error.
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.binding.toolbar.visibility = View.GONE
                        val it = resource.data as ResponseUpdate?
                        if (it != null) {
                            val output = it

                            // Both fields must be present, because the !! turns a missing success
                            // or message into a NullPointerException.
                            val status = output.success!!
                            val msg = output.message!!

                            // Both outcomes show the server's message, but only a true success
                            // flag goes on to onProfileUpdated.
                            if (status) {
                                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                                activity.onProfileUpdated()

                            } else {
                                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    Status.LOADING -> {
                        activity.binding.toolbar.visibility = View.VISIBLE
                    }

                    Status.ERROR -> {
                        activity.binding.toolbar.visibility = View.GONE

                        // A 401 is handled as an ended session, while every other error code only
                        // shows its message.
                        if (resource.code == 401) {
                            val prefSession = activity.getSharedPreferences(activity.getString(R.string.prefSession), Context.MODE_PRIVATE)
                            var prefUser = activity.getSharedPreferences(activity.getString(R.string.prefUser), Context.MODE_PRIVATE)
                            var prefIntro = activity.getSharedPreferences(activity.getString(R.string.prefIntro), Context.MODE_PRIVATE)
                            var prefDevice = activity.getSharedPreferences(activity.getString(R.string.prefDevice), Context.MODE_PRIVATE)

                            val clearKeyDevice = prefDevice.edit()
                            val clearKeySession = prefSession.edit()
                            val clearKeyUser = prefUser.edit()
                            val clearKeyIntro = prefIntro.edit()

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so the cleared values are already visible when
                            // MainAppActivity starts.
                            clearKeyDevice.clear().apply()
                            clearKeySession.clear().apply()
                            clearKeyUser.clear().apply()

                            // intro preferences are left as they are

                            val goIntent = Intent(activity, MainAppActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK makes MainAppActivity the root of
                            // a fresh task and drops this screen from the back stack.
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                            activity.startActivity(goIntent)
                            // The runnable is posted to the main looper, so it runs only after
                            // this callback returns and the start request has been issued.
                            Handler(Looper.getMainLooper()).post(ActivityRestartRunnable(activity, 0))
                        } else {
                            // toString() on a null message shows the text "null" instead of
                            // failing.
                            Toast.makeText(activity, resource.message.toString(), Toast.LENGTH_LONG).show()
                        }

                        // This runs for every error, including the 401 path after the restart has
                        // been queued.
                        Log.d("message", resource.message.toString())

                    }
                }
            }
            else -> {
                // The detail handler shows progress through progressBar and scrollContent rather
                // than the toolbar.
                when (resource.status) {
                    Status.SUCCESS -> {

                        activity.binding.progressBar.visibility = View.GONE
                        activity.binding.scrollContent.visibility = View.VISIBLE
                        val it = resource.data as ResponseDetailUser?
                        if (it != null) {
                            val output = it

                            val status = output.success!!
                            // This response type reads its text from messages, not message, and
                            // the !! makes both fields mandatory.
                            val msg = output.messages!!

                            if (status) {
                                // The user is saved before any view is filled, so the stored copy
                                // survives even if a later step in this block throws.
                                activity.sharedManager.saveUser(output.data)

                                val responseDatas = output.data
                                //diisi avatar/logo
                                val urlPhotoProfile = responseDatas?.photoUser?.urlPhoto
                                // When urlPhoto or any link before it is null, Glide loads a null
                                // model and leaves the app_avatar placeholder in place. Otherwise
                                // the bitmap is centre-cropped at a 200 by 200 size and cached on
                                // disk.
                                Glide.with(activity)
                                    .asBitmap()
                                    .centerCrop()
                                    .load(urlPhotoProfile as String?)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.app_avatar)
                                    .dontAnimate()
                                    .override(200, 200)
                                    .priority(Priority.HIGH)
                                    .into(activity.binding.imageIcon as android.widget.ImageView)

                                // The listener receives the whole response together with the value
                                // 1.
                                activity.binding.imageIcon.setOnClickListener(PhotoClickListener(output, 1))

                                //isi subtitle atau nama user
                                (activity.binding.subtitleText as android.widget.TextView).text = responseDatas?.name

                                //isi title atau email user
                                activity.binding.titleText.text = responseDatas?.email

                                //isi footertext
                                val phoneNumber = responseDatas?.phone
                                (activity.binding.footerText as android.widget.TextView).text = phoneNumber ?: "-"

                                //check verified
                                val isVerified = responseDatas?.tokenPayload?.emailVerified
                                // If data, tokenPayload or emailVerified is null, the !! throws
                                // here, after the name, email and phone have already been set. The
                                // badge appears only for a verified email. After this, cardMain,
                                // cardSecondary and cardTertiary each get a
                                // ProfileCardClickListener holding the response, with branches 0,
                                // 1 and 2.
                                activity.binding.imageBadge.visibility = if (isVerified!!) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                                //main action
                                activity.binding.cardMain.setOnClickListener(ProfileCardClickListener(activity, output, 0))
                                //secondary action
                                activity.binding.cardSecondary.setOnClickListener(ProfileCardClickListener(activity, output, 1))
                                //tertiary action
                                activity.binding.cardTertiary.setOnClickListener(ProfileCardClickListener(activity, output, 2))
                            } else {
                                // A false success flag leaves the fields empty but still shows the
                                // content, since scrollContent was already made visible above.
                                Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }

                    // Loading changes nothing, so progressBar and scrollContent keep whatever
                    // state they already have.
                    Status.LOADING -> {
                    }

                    Status.ERROR -> {
                        // On error the progress bar is hidden, but scrollContent is never made
                        // visible on this path.
                        activity.binding.progressBar.visibility = View.GONE

                        // Unlike branch 0, errors other than 401 show no toast here and are only
                        // logged.
                        if (resource.code == 401) {
                            val prefSession = activity.getSharedPreferences(activity.getString(R.string.prefSession), Context.MODE_PRIVATE)
                            var prefUser = activity.getSharedPreferences(activity.getString(R.string.prefUser), Context.MODE_PRIVATE)
                            var prefIntro = activity.getSharedPreferences(activity.getString(R.string.prefIntro), Context.MODE_PRIVATE)
                            var prefDevice = activity.getSharedPreferences(activity.getString(R.string.prefDevice), Context.MODE_PRIVATE)

                            val clearKeyDevice = prefDevice.edit()
                            val clearKeySession = prefSession.edit()
                            val clearKeyUser = prefUser.edit()
                            val clearKeyIntro = prefIntro.edit()

                            clearKeyDevice.clear().apply()
                            clearKeySession.clear().apply()
                            clearKeyUser.clear().apply()

                            // intro preferences are left as they are

                            val goIntent = Intent(activity, MainAppActivity::class.java)
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                            activity.startActivity(goIntent)
                            // The same restart sequence as in branch 0, posted after the new task
                            // has been requested.
                            Handler(Looper.getMainLooper()).post(ActivityRestartRunnable(activity, 0))
                        }

                        Log.d("message", resource.message.toString())

                    }
                }
            }
        }
    }
}
