/*
 * Runs one of several UI reactions to a single observed value, with the integer kind choosing the
 * reaction, so one class can act as the callback for many screens. target and extra hold the
 * screen objects the reaction works on. Each branch casts them, and value, to the types its kind
 * expects, so a kind paired with the wrong objects throws ClassCastException on the first invoke.
 * Most branches follow a Resource through loading, success and error: loading disables a button
 * and shows a loading sheet, while success and error undo that before acting on the data or
 * message. The other branches react to a nullable Location or a plain response by moving a map,
 * loading data or filling a list.
 */
package B2

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior

import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.DeleteAccountActivity
import lanvovan.melravo._superapp.activities.ForgotPasswordActivity
import lanvovan.melravo._superapp.activities.LoginActivity
import lanvovan.melravo._superapp.activities.RegisterActivity
import lanvovan.melravo._superapp.activities.ResetPasswordActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import lanvovan.melravo._superapp.models.DataItemCategoryMap
import lanvovan.melravo._superapp.models.LokasiItem
import lanvovan.melravo._superapp.models.ResponseComment
import lanvovan.melravo._superapp.models.ResponseDeleteAccount
import lanvovan.melravo._superapp.models.ResponseEmailVerify
import lanvovan.melravo._superapp.models.ResponseForgotPassword
import lanvovan.melravo._superapp.models.ResponseResetPassword
import lanvovan.melravo._superapp.models.auth.ResponseAuth
import lanvovan.melravo._superapp.models.report.ResponseCategory
import lanvovan.melravo._superapp.models.report.ResponseKecKel
import lanvovan.melravo._superapp.models.report.ResponsePostReport
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment

import app.auth.ResetPasswordDialogListener
import app.auth.DeleteAccountDialogListener
import app.activity.ActivityRestartRunnable
import app.location.LocationFragment
import app.location.ReportStepFragment
import app.remote.Resource
import app.remote.Status
import app.views.binding.ListSectionBinding
import dialogs.AlertHelper
import adapters.CommentAdapter
import indicator.NavCounter
import report.ReportListener
import app.databinding.LayoutBottomSheetKecamatanBinding


// The kinds missing here (0, 1, 6) are the navigation and coroutine libraries' own lambdas, which they run themselves.
class ResultDispatcher(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : (Any?) -> Any? {

    /**
     * Handled kinds return Unit after their side effects. Any other kind returns null and leaves
     * target, extra and value untouched. The generic casts such as Resource<ResponseComment> are
     * unchecked, so a payload of the wrong element type only fails later, when its fields are
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> {
                // Only the size of extra reaches the counter. For example, value 3 and a
                // five-element list give update(3, 5). A null value is passed on as is.
                target as NavCounter; value as Int?; extra as List<*>
                target.update(value, extra.size)
            }
            3 -> {
                // Comment list: target is the section binding and extra is the adapter that
                // receives the items. A null Resource does nothing, and a null adapter means the
                // list is never filled even though the views are still toggled.
                target as ListSectionBinding; extra as CommentAdapter?; value as Resource<ResponseComment>?
                value?.let { commentResponse ->
                    when (commentResponse.status) {
                        Status.SUCCESS -> {
                            val progressBar = target.progressBar
                            val textView = target.titleText
                            val recyclerView = target.recyclerView
                            // The progress bar is hidden before data is checked, so it goes away
                            // even when a successful Resource carries no data.
                            progressBar.visibility = View.GONE

                            val data = commentResponse.data
                            data?.let {
                                // A null result throws NullPointerException here. An empty list
                                // shows the title text in place of the list. For example, zero
                                // comments hide the recycler view without calling submitList, so
                                // the adapter keeps whatever it held before.
                                if (it.result!!.isEmpty()) {
                                    recyclerView.visibility = View.GONE
                                    textView.visibility = View.VISIBLE
                                } else {
                                    recyclerView.visibility = View.VISIBLE
                                    textView.visibility = View.GONE
                                    extra?.submitList(data.result)
                                }
                            }
                        }
                        // Error only hides the progress bar; the list and text visibility stay as
                        // the last success left them.
                        Status.ERROR -> {
                            val progressBar = target.progressBar
                            progressBar.visibility = View.GONE
                        }
                        Status.LOADING -> {
                            val progressBar = target.progressBar
                            progressBar.visibility = View.VISIBLE
                        }
                    }
                }
            }
            4 -> {
                target as MapFragment; extra as LokasiItem; value as Location?
                if (value != null) {
                    // The flag is cleared only when a location was actually received; the null
                    // branch leaves it as it was.
                    target.isFirstLocationUpdate = false
                    // Half-expanded here, while kind 5 fully expands the sheet.
                    target.bottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                    target.moveCamera(LatLng(extra.latitude!!.toDouble(), extra.longitude!!.toDouble()), false)
                } else {
                    Toast.makeText(target.requireContext(), "Lokasi anda tidak ditemukan", Toast.LENGTH_SHORT)
                        .show()
                }
            }
            5 -> {
                // Unlike kind 4, the device location itself is used, both to centre the camera and
                // as the query point for loadData, together with the id of the chosen category.
                target as MapFragment; extra as DataItemCategoryMap; value as Location?
                if (value != null) {
                    target.moveCamera(LatLng(value.latitude, value.longitude), false)
                    target.loadData(value.latitude, value.longitude, extra.id)
                    target.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // The progress indicator is shown right after loadData is started; nothing in
                    // this branch hides it again.
                    target.binding.progressIndicator.visibility = View.VISIBLE
                } else {
                    Toast.makeText(target.requireContext(), "Unable to get location", Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                // Account deletion: target is the activity that owns the loading sheet, and extra
                // is the button that started the request.
                target as DeleteAccountActivity; extra as View; value as Resource<ResponseDeleteAccount>?
                value?.let { deleteAccResponse ->
                    when (deleteAccResponse.status) {
                        Status.SUCCESS -> {
                            target.bottomSheetLoading.dismiss()
                            extra.isEnabled = true

                            val data = deleteAccResponse.data
                            data?.let {
                                // A successful Resource whose body lacks success or message throws
                                // here, after the sheet has already been dismissed and the button
                                // re-enabled.
                                val success = it.success!!
                                val message = it.message!!
                                if (success) {
                                    // Each preference file is looked up by a name taken from
                                    // string resources, so the names match whatever the rest of
                                    // the app reads through the same resources.
                                    val sharedPreferences = target.getSharedPreferences(
                                        target.getString(R.string.prefSession),
                                        Context.MODE_PRIVATE
                                    )
                                    val preferences = target.getSharedPreferences(
                                        target.getString(R.string.prefUser),
                                        Context.MODE_PRIVATE
                                    )
                                    val introSP = target.getSharedPreferences(
                                        target.getString(R.string.prefIntro),
                                        Context.MODE_PRIVATE
                                    )
                                    val deviceSp = target.getSharedPreferences(
                                        target.getString(R.string.prefDevice),
                                        Context.MODE_PRIVATE
                                    )
                                    val deviceEditor = deviceSp.edit()
                                    val editor = sharedPreferences.edit()
                                    val preEditor = preferences.edit()
                                    val introEditor = introSP.edit()
                                    // The device, session and user files are emptied with apply,
                                    // which commits in memory at once and writes to disk in the
                                    // background, so the new activity started below already sees
                                    // them empty.
                                    deviceEditor.clear().apply()
                                    editor.clear().apply()
                                    preEditor.clear().apply()
                                    val intent = Intent(target,
                                        MainAppActivity::class.java)
                                    // NEW_TASK together with CLEAR_TASK removes the current task
                                    // and makes MainAppActivity its new root, so Back cannot
                                    // return to screens of the deleted account.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    target.startActivity(intent)

                                    // Posting to the main looper defers the runnable until the
                                    // current callback returns, which is after the startActivity
                                    // call above has been issued.
                                    Handler(Looper.getMainLooper()).post(ActivityRestartRunnable(target, 0))
                                } else {
                                    // A refusal from the server shows a dialog with listener code
                                    // 1, and the error branch below uses code 2, so
                                    // DeleteAccountDialogListener can tell the two cases apart.
                                    AlertHelper.showDialog(
                                        target, "Gagal hapus akun", message, true,
                                        DeleteAccountDialogListener(target, 1), null
                                    )
                                }
                            }
                        }
                        Status.LOADING -> {
                            // The button is disabled for as long as the request is loading and
                            // re-enabled on both success and error, so this view cannot send a
                            // second request while one is pending.
                            extra.isEnabled = false
                            target.bottomSheetLoading.show()
                        }
                        Status.ERROR -> {
                            extra.isEnabled = true
                            target.bottomSheetLoading.dismiss()

                            val message = deleteAccResponse.message

                            AlertHelper.showDialog(
                                target, "Gagal hapus akun", message, true,
                                DeleteAccountDialogListener(target, 2), null
                            )
                        }
                    }
                }
            }
            8 -> {
                // Forgot-password flow: both server outcomes show the server's message through
                // showMessage, and only the title differs with success.
                target as ForgotPasswordActivity; extra as View; value as Resource<ResponseForgotPassword>?
                value?.let { forgotPassResponse ->
                    when (forgotPassResponse.status) {
                        Status.SUCCESS -> {
                            target.bottomSheetLoading.dismiss()
                            extra.isEnabled = true

                            val data = forgotPassResponse.data
                            data?.let {
                                val success = it.success!!
                                val message = it.message!!
                                if (success) {
                                    AlertHelper.showMessage(
                                        target, "Berhasil mengirim tautan",
                                        message
                                    )
                                } else {
                                    AlertHelper.showMessage(
                                        target, "Gagal mengirim tautan",
                                        message
                                    )
                                }
                            }
                        }
                        Status.LOADING -> {
                            extra.isEnabled = false
                            target.bottomSheetLoading.show()
                        }
                        Status.ERROR -> {
                            extra.isEnabled = true
                            target.bottomSheetLoading.dismiss()
                            // A transport or HTTP error shows a long toast made of the fixed title
                            // followed directly by the Resource message.
                            Toast.makeText(
                                target,
                                "Gagal mengirim tautan"
                                        + forgotPassResponse.message, Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            9 -> {
                // The roles are swapped compared with kinds 7, 8, 10 and 11: target is the button
                // and extra is the login activity.
                target as View; extra as LoginActivity; value as Resource<ResponseAuth>?
                value?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            target.isEnabled = true
                            extra.bottomSheetLoading.dismiss()

                            val data = it.data
                            data?.let { data ->
                                val session = extra.sharedManager
                                // The session flag is written and applied before saveAuth stores
                                // the response through the same shared manager.
                                session.editor.putBoolean("session_status", true)
                                session.editor.apply()
                                extra.sharedManager.saveAuth(data)

                                // The main screen starts as the root of a fresh task, and finish
                                // also closes the login activity itself.
                                val mainIntent = Intent(extra, MainAppActivity::class.java)
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                extra.startActivity(mainIntent)
                                extra.finish()
                            }
                        }
                        Status.LOADING -> {
                            // Field errors from a previous attempt are cleared as soon as a new
                            // attempt starts loading, so an old 401 message does not linger.
                            extra.binding.emailLayout.error = ""
                            extra.binding.passwordLayout.error = ""
                            target.isEnabled = false
                            extra.bottomSheetLoading.show()
                        }
                        Status.ERROR -> {
                            target.isEnabled = true
                            extra.bottomSheetLoading.dismiss()

                            // code is the HTTP status carried by the Resource. 401 puts the same
                            // error on both fields. Any other code, or no code at all, shows the
                            // message as a toast, and toString turns a missing message into the
                            // text "null".
                            val errorBody = it.code
                            if (errorBody != null) {
                                when (errorBody) {
                                    401 -> {
                                        extra.binding.emailLayout.error = "Email atau Password salah"
                                        extra.binding.passwordLayout.error = "Email atau Password salah"
                                    }
                                    else -> Toast.makeText(
                                        extra,
                                        it.message.toString(),
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                Toast.makeText(extra, it.message.toString(), Toast.LENGTH_LONG)
                                    .show()
                            }
                        }
                    }
                }
            }
            10 -> {
                // Resending verification follows the same pattern as kind 8, with RegisterActivity
                // as target and the button as extra.
                target as RegisterActivity; extra as View; value as Resource<ResponseEmailVerify>?
                value?.let { resendResponse ->
                    when (resendResponse.status) {
                        Status.SUCCESS -> {
                            target.bottomSheetLoading.dismiss()
                            extra.isEnabled = true

                            val data = resendResponse.data
                            data?.let {
                                val success = it.success!!
                                val message = it.message!!
                                if (success) {
                                    AlertHelper.showMessage(
                                        target, "Berhasil mengirim verifikasi",
                                        message
                                    )
                                } else {
                                    AlertHelper.showMessage(
                                        target, "Gagal mengirim verifikasi",
                                        message
                                    )
                                }
                            }
                        }
                        Status.LOADING -> {
                            extra.isEnabled = false
                            target.bottomSheetLoading.show()
                        }
                        Status.ERROR -> {
                            extra.isEnabled = true
                            target.bottomSheetLoading.dismiss()

                            val message = resendResponse.message

                            Toast.makeText(
                                target,
                                message, Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
            11 -> {
                // Password reset uses ResetPasswordDialogListener codes 0, 1 and 2 for server
                // success, server refusal and request error, so the listener can react to each
                // case differently.
                target as ResetPasswordActivity; extra as View; value as Resource<ResponseResetPassword>?
                value?.let { resetPassResponse ->
                    when (resetPassResponse.status) {
                        Status.SUCCESS -> {
                            target.bottomSheetLoading.dismiss()
                            extra.isEnabled = true

                            val data = resetPassResponse.data
                            data?.let {
                                val success = it.success!!
                                val message = it.message!!
                                if (success) {
                                    AlertHelper.showDialog(
                                        target, "Berhasil ubah kata sandi", message, true,
                                        ResetPasswordDialogListener(target, 0), null
                                    )
                                } else {
                                    AlertHelper.showDialog(
                                        target, "Gagal ubah kata sandi", message, true,
                                        ResetPasswordDialogListener(target, 1), null
                                    )

                                    AlertHelper.showMessage(
                                        target, "Gagal ubah kata sandi", message
                                    )
                                }
                            }
                        }
                        Status.LOADING -> {
                            extra.isEnabled = false
                            target.bottomSheetLoading.show()
                        }
                        Status.ERROR -> {
                            extra.isEnabled = true
                            target.bottomSheetLoading.dismiss()

                            val message = resetPassResponse.message

                            AlertHelper.showDialog(
                                target, "Gagal ubah kata sandi", message, true,
                                ResetPasswordDialogListener(target, 2), null
                            )
                        }
                    }
                }
            }
            12 -> {
                // Report submission: target is the submit button and extra is ReportAddActivity.
                // ReportListener gets code 1, while kind 13 passes code 2 for the simple form.
                target as View; extra as ReportAddActivity; value as Resource<ResponsePostReport>?
                value?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            target.isEnabled = true
                            extra.bottomSheetLoading.dismiss()

                            val data = it.data
                            // A success with null data re-enables the button and dismisses the
                            // sheet but shows no dialog.
                            if (data != null) {
                                AlertHelper.showDialog(
                                    extra, "Berhasil",
                                    "Laporan berhasil ditambahkan", true,
                                    ReportListener(extra, 1), null
                                )
                            }
                        }
                        Status.LOADING -> {
                            target.isEnabled = false
                            extra.bottomSheetLoading.show()
                        }
                        Status.ERROR -> {
                            target.isEnabled = true
                            extra.bottomSheetLoading.dismiss()
                            // The error title is fixed, and a missing message is shown as the text
                            // "null" because of toString.
                            AlertHelper.showMessage(
                                extra, "error",
                                it.message.toString()
                            )
                        }
                    }
                }
            }
            13 -> {
                // Same flow as kind 12, for ReportAddSimpleActivity, with ReportListener code 2.
                target as View; extra as ReportAddSimpleActivity; value as Resource<ResponsePostReport>?
                value?.let {
                    when (it.status) {
                        Status.SUCCESS -> {
                            target.isEnabled = true
                            extra.bottomSheetLoading.dismiss()

                            val data = it.data
                            if (data != null) {
                                AlertHelper.showDialog(
                                    extra, "Berhasil",
                                    "Laporan berhasil ditambahkan", true,
                                    ReportListener(extra, 2), null
                                )
                            }
                        }
                        Status.LOADING -> {
                            target.isEnabled = false
                            extra.bottomSheetLoading.show()
                        }
                        Status.ERROR -> {
                            target.isEnabled = true
                            extra.bottomSheetLoading.dismiss()
                            AlertHelper.showMessage(
                                extra, "error",
                                it.message.toString()
                            )
                        }
                    }
                }
            }
            14 -> {
                // This response is not wrapped in Resource, so there is no loading or error state
                // here. Only a null data field counts as empty, and an empty but non-null list
                // still shows the list container.
                target as LayoutBottomSheetKecamatanBinding; extra as LocationFragment; value as ResponseKecKel?
                value?.let {
                    val data = it.data
                    if (data != null) {
                        target.recycleViewContainer.visibility = View.VISIBLE
                        target.textEmpty.visibility = View.GONE
                        target.loading.visibility = View.GONE
                        // A null districtAdapter leaves the list unchanged while the container is
                        // still made visible.
                        extra.districtAdapter?.submitList(data)
                    } else {
                        target.textEmpty.visibility = View.VISIBLE
                        target.loading.visibility = View.GONE
                        target.recycleViewContainer.visibility = View.GONE
                    }
                }
            }
            15 -> {
                // The same bottom-sheet binding is reused to list categories, which are fed to the
                // fragment's categories adapter.
                target as LayoutBottomSheetKecamatanBinding; extra as ReportStepFragment; value as ResponseCategory?
                value?.let {
                    val data = it.data
                    if (data != null) {
                        target.recycleViewContainer.visibility = View.VISIBLE
                        target.textEmpty.visibility = View.GONE
                        target.loading.visibility = View.GONE
                        // A null categories adapter means nothing is submitted, although the views
                        // switch as if data arrived.
                        extra.categories?.submitList(data)
                    } else {
                        target.textEmpty.visibility = View.VISIBLE
                        target.loading.visibility = View.GONE
                        target.recycleViewContainer.visibility = View.GONE
                    }
                }
            }
            else -> return null
        }
        // Reached by every handled kind after its branch, including the branches that did nothing
        // because value was null.
        return Unit
    }
}
