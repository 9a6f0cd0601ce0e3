/*
 * Implements a single Function1 used as a callback in many places. The constructor's kind picks a
 * branch, and owner, host and payload are cast to whatever that branch expects. Kinds 1 to 4, and
 * every kind not listed, react to a Resource passed as the argument: loading disables a submit
 * control, and success or error re-enables it before reporting the outcome through a toast, dialog
 * or sheet. Kinds 5 to 16 ignore the argument and forward a "detail" event, the holder's current
 * position and the bound item to the adapter's listener. Each instance is fixed to one kind, so a
 * kind paired with the wrong arguments fails with ClassCastException when invoked.
 */
package app.dispatch

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast


import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

import lanvovan.melravo._superapp.activities.EditProfileActivity
import lanvovan.melravo._superapp.activities.RegisterActivity
import lanvovan.melravo._superapp.activities.ResetPasswordActivity
import lanvovan.melravo._superapp.activities.survei.SurveyActivity
import lanvovan.melravo._superapp.models.DataItemCategory
import lanvovan.melravo._superapp.models.DataItemNews
import lanvovan.melravo._superapp.models.DataItemSearchService
import lanvovan.melravo._superapp.models.LayananItemDetail
import lanvovan.melravo._superapp.models.RequestRegister
import lanvovan.melravo._superapp.models.ResponseMessage
import lanvovan.melravo._superapp.models.ResponseRegister
import lanvovan.melravo._superapp.models.ResponseUpdate
import lanvovan.melravo._superapp.models.StockItem
import lanvovan.melravo._superapp.models.report.DataItemMyReport
import lanvovan.melravo._superapp.models.report.DataItemStatus
import lanvovan.melravo._superapp.models.survei.DataItemSurveiEksternal
import lanvovan.melravo._superapp.models.survei.DataItemSurveiInternal
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment

import app.tasks.SurveyFormHolder
import app.home.DetailClickAction
import app.melravo.ui.ClickDispatcher
import app.views.binding.LoginFieldsBinding
import app.auth.ActionHandler
import app.auth.RegisterClickListener
import app.auth.ResendEmailClickListener
import app.survey.SurveyItemHandler
import app.search.SearchItemClickListener
import app.albevan.ReportActionHandler
import app.remote.Resource
import app.remote.Status
import viewholders.CopyTextHolder
import app.report.ui.StatusAdapter
import app.report.ui.StatusViewHolder
import app.myreport.ReportViewHolder
import dialogs.AlertHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.callbacks.ItemClickCallback

import adapters.CardAdapter
import adapters.CardAdapter.CardHolder
import adapters.NewsViewHolder
import adapters.NewsListViewHolder
import adapters.CardAdapter.ListHolder
import adapters.ReportAdapter

// Shared callback: [kind] selects which of the screen/adapter actions runs.
// There is no kind 0: navigation's fragment observer is the library's own and runs there.
class ActionDispatcher(
    @JvmField val owner: Any?,
    @JvmField val host: Any?,
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * The Resource casts are unchecked because the type argument is erased at runtime. Only
     * Resource itself is checked here, and a wrong data type fails later, when its fields are
     * read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The kind is checked on every call. Kind 0, negative kinds and anything above 16 all fall
        // through to the survey branch at the end.
        when (kind) {
            // Kind 1 expects a LoginFieldsBinding as owner, an AccountFragment as host and a
            // BottomSheetDialog as payload. A successful result opens ResetPasswordActivity.
            1 -> {
                val button = (owner as LoginFieldsBinding).buttonSubmit
                val fragment = host as AccountFragment
                val sheet = payload as BottomSheetDialog
                // A null value gives a null status, which matches the empty else branch, so
                // nothing changes. The same holds in every Resource branch below.
                when ((value as Resource<ResponseMessage>?)?.status) {
                    Status.LOADING -> {
                        // The button is disabled while loading, so it cannot be submitted again
                        // until success or error restores it.
                        button.text = "Loading..."
                        button.isEnabled = false
                    }

                    Status.SUCCESS -> {
                        // The label and enabled state are restored before the data is inspected,
                        // so the button is usable again even when data is null.
                        button.text = "Verifikasi"
                        button.isEnabled = true
                        value?.data?.let {
                            // Both fields are asserted non-null. A response missing either one
                            // throws NullPointerException after the button has already been
                            // restored.
                            val success = it.success!!
                            val message = it.message!!
                            if (success) {
                                // The sheet is closed only on a successful response. A failed
                                // response keeps it open so the user can submit again.
                                sheet.dismiss()
                                // requireContext throws IllegalStateException if the fragment is
                                // no longer attached when the result arrives.
                                fragment.startActivity(
                                    Intent(
                                        fragment.requireContext(),
                                        ResetPasswordActivity::class.java
                                    )
                                )
                            } else {
                                // A failure reported in the response body shows that body's
                                // message and leaves the sheet open.
                                Toast.makeText(
                                    fragment.requireContext(),
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    // The error path shows the Resource's own message, not a message from a
                    // response body.
                    Status.ERROR -> {
                        button.text = "Verifikasi"
                        button.isEnabled = true
                        Toast.makeText(
                            fragment.requireContext(),
                            value?.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> {}
                }
            }

            // Kind 2 expects a LoginFieldsBinding as owner, an EditProfileActivity as host and a
            // BottomSheetDialog as payload. A successful update ends by reloading the profile.
            2 -> {
                val button = (owner as LoginFieldsBinding).buttonSubmit
                val activity = host as EditProfileActivity
                val sheet = payload as BottomSheetDialog
                // As in kind 1, a null value falls to the empty else branch and the button keeps
                // its current state.
                when ((value as Resource<ResponseUpdate>?)?.status) {
                    Status.LOADING -> {
                        button.text = "Loading..."
                        button.isEnabled = false
                    }

                    Status.SUCCESS -> {
                        button.text = "Simpan"
                        button.isEnabled = true
                        value?.data?.let {
                            val success = it.success!!
                            val message = it.message!!
                            if (success) {
                                // On success the sheet closes, the message is shown and then
                                // loadProfile runs, so the screen picks up the saved data.
                                sheet.dismiss()
                                Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()
                                // The reload happens only on success. A failed response shows the
                                // same kind of toast but keeps the old profile and the open sheet.
                                activity.loadProfile()
                            } else {
                                Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    // A failed request restores the button but leaves the sheet open and the
                    // profile unchanged.
                    Status.ERROR -> {
                        button.text = "Simpan"
                        button.isEnabled = true
                        Toast.makeText(
                            activity,
                            value?.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> {}
                }
            }

            // Kind 3 takes the same arguments and runs the same steps as kind 2, so changing one
            // branch leaves the other as it was.
            3 -> {
                val button = (owner as LoginFieldsBinding).buttonSubmit
                val activity = host as EditProfileActivity
                val sheet = payload as BottomSheetDialog
                when ((value as Resource<ResponseUpdate>?)?.status) {
                    Status.LOADING -> {
                        button.text = "Loading..."
                        button.isEnabled = false
                    }

                    Status.SUCCESS -> {
                        button.text = "Simpan"
                        button.isEnabled = true
                        value?.data?.let {
                            val success = it.success!!
                            val message = it.message!!
                            if (success) {
                                sheet.dismiss()
                                Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()
                                // As in kind 2, loadProfile runs only after the sheet is dismissed
                                // on a successful response.
                                activity.loadProfile()
                            } else {
                                Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    Status.ERROR -> {
                        button.text = "Simpan"
                        button.isEnabled = true
                        Toast.makeText(
                            activity,
                            value?.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> {}
                }
            }

            // Kind 4 expects a RegisterActivity as owner, the submitting view as host and the
            // RequestRegister that was sent as payload. The request is kept so the resend-email
            // listeners can send it again.
            4 -> {
                val activity = owner as RegisterActivity
                val button = host as View
                val request = payload as RequestRegister
                when ((value as Resource<ResponseRegister>?)?.status) {
                    Status.LOADING -> {
                        // The submitting view is disabled and the activity's loading sheet is
                        // shown. Both the success and error paths undo these two steps.
                        button.isEnabled = false
                        activity.bottomSheetLoading.show()
                    }

                    Status.SUCCESS -> {
                        activity.bottomSheetLoading.dismiss()
                        button.isEnabled = true
                        // success, message and btnVerifyAgain are asserted non-null, and so is
                        // btnCheckVerify. Any null throws before the verify panel is touched.
                        value?.data?.let { response ->
                            val success = response.success!!
                            val message = response.message!!
                            val btnVerifyAgain = response.btnVerifyAgain!!
                            response.btnCheckVerify!!
                            // On success the verify panel is filled. Its container is visible only
                            // when btnVerifyAgain is true, and its link and action button get
                            // listeners built with modes 3 and 0.
                            if (success) {
                                activity.verifyBinding.run {
                                    (container as RelativeLayout).visibility = if (btnVerifyAgain) View.VISIBLE
                                    else View.GONE
                                    (messageText as TextView).text = message
                                    (linkText as TextView).setOnClickListener(
                                        RegisterClickListener(
                                            activity,
                                            3
                                        )
                                    )
                                    (actionButton as MaterialButton).setOnClickListener(
                                        ResendEmailClickListener(
                                            activity,
                                            request,
                                            0
                                        )
                                    )
                                }
                            } else {
                                // Both exists and exists.email must be non-null here. When email
                                // is true and btnVerifyAgain is true, the panel is forced visible
                                // and wired with modes 4 and 1 instead of 3 and 0. The failure
                                // dialog is shown either way.
                                if (response.exists!!.email!!) {
                                    if (btnVerifyAgain) {
                                        activity.verifyBinding.run {
                                            (container as RelativeLayout).visibility = View.VISIBLE
                                            (messageText as TextView).text = message
                                            (linkText as TextView).setOnClickListener(
                                                RegisterClickListener(activity, 4)
                                            )
                                            (actionButton as MaterialButton).setOnClickListener(
                                                ResendEmailClickListener(
                                                    activity,
                                                    request,
                                                    1
                                                )
                                            )
                                        }
                                    }
                                    AlertHelper.showMessage(
                                        activity,
                                        "Gagal registrasi",
                                        message
                                    )
                                } else {
                                    // When exists.email is false, only the dialog is shown and the
                                    // verify panel is left as it was.
                                    AlertHelper.showMessage(
                                        activity,
                                        "Gagal registrasi",
                                        message
                                    )
                                }
                            }
                        }
                    }

                    // A request error shows a fixed toast text rather than value.message, unlike
                    // the other Resource branches. It restores the view and loading sheet just as
                    // success does.
                    Status.ERROR -> {
                        button.isEnabled = true
                        activity.bottomSheetLoading.dismiss()
                        Toast.makeText(
                            activity,
                            "Gagal registrasi",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    else -> {}
                }
            }

            // Kind 5 handles a CardAdapter click on a CardHolder bound to a StockItem. The
            // listener cast is nullable: a null listener skips the call, while a listener of
            // another type throws ClassCastException.
            5 -> {
                val adapter = owner as CardAdapter
                val holder = host as CardHolder
                // The position is read when the click happens rather than captured earlier, so it
                // reflects the holder's position at that moment.
                val item = payload as StockItem
                (adapter.listener as DetailClickAction?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    item,
                    holder.binding.cardImage as MaterialCardView
                )
            }

            // Kind 6 differs from kind 5 only in its DataItemCategory payload and the listener
            // type it expects.
            6 -> {
                val adapter = owner as CardAdapter
                val holder = host as CardHolder
                val category = payload as DataItemCategory
                (adapter.listener as ItemClickCallback?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    category,
                    holder.binding.cardImage as MaterialCardView
                )
            }

            // Kind 7 passes the holder's root view as the card instead of cardImage, so that root
            // must itself be a MaterialCardView or the cast throws.
            7 -> {
                val adapter = owner as CardAdapter
                val holder = host as CardHolder
                val detail = payload as LayananItemDetail
                (adapter.listener as ActionHandler?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    detail,
                    holder.binding.root as MaterialCardView
                )
            }

            // Kinds 8 and 9 go through a ReportAdapter's clickListener and pass no view. They
            // differ only in the holder type they cast to.
            8 -> {
                val adapter = owner as ReportAdapter
                val holder = host as NewsViewHolder
                val item = payload as DataItemNews
                (adapter.clickListener as ClickDispatcher?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    item
                )
            }

            9 -> {
                val adapter = owner as ReportAdapter
                val holder = host as NewsListViewHolder
                val item = payload as DataItemNews
                (adapter.clickListener as ClickDispatcher?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    item
                )
            }

            // Kind 10 handles a search result click. It has the same shape as kind 5 but carries a
            // DataItemSearchService payload.
            10 -> {
                val adapter = owner as CardAdapter
                val holder = host as CardHolder
                val data = payload as DataItemSearchService
                (adapter.listener as SearchItemClickListener?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    data,
                    holder.binding.cardImage as MaterialCardView
                )
            }

            // Kinds 11 and 12 send a ListHolder's position to the same SurveyItemHandler, one for
            // each survey item type, with no view.
            11 -> {
                val adapter = owner as CardAdapter
                val holder = host as ListHolder
                val item = payload as DataItemSurveiEksternal
                (adapter.listener as SurveyItemHandler?)?.invoke("detail", holder.absoluteAdapterPosition, item)
            }

            12 -> {
                val adapter = owner as CardAdapter
                val holder = host as ListHolder
                val item = payload as DataItemSurveiInternal
                (adapter.listener as SurveyItemHandler?)?.invoke("detail", holder.absoluteAdapterPosition, item)
            }

            // Kinds 13 and 14 take identical arguments and do identical work.
            13 -> {
                val adapter = owner as ReportAdapter
                val holder = host as ReportViewHolder
                val item = payload as DataItemMyReport
                (adapter.clickListener as ClickDispatcher?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    item
                )
            }

            14 -> {
                val adapter = owner as ReportAdapter
                val holder = host as ReportViewHolder
                val item = payload as DataItemMyReport
                (adapter.clickListener as ClickDispatcher?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    item
                )
            }

            // Kind 15 matches kinds 13 and 14 except that the holder must be a CopyTextHolder.
            15 -> {
                val adapter = owner as ReportAdapter
                val holder = host as CopyTextHolder
                val item = payload as DataItemMyReport
                (adapter.clickListener as ClickDispatcher?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    item
                )
            }

            // Kind 16 calls a StatusAdapter's actionHandler instead of a clickListener and passes
            // a DataItemStatus.
            16 -> {
                val adapter = owner as StatusAdapter
                val holder = host as StatusViewHolder
                val item = payload as DataItemStatus
                (adapter.actionHandler as ReportActionHandler?)?.invoke(
                    "detail",
                    holder.absoluteAdapterPosition,
                    item
                )
            }

            else -> {
                // In the fallback branch, owner must be a SurveyFormHolder, host a SurveyActivity
                // and payload the form's BottomSheetDialog. A kind meant for another branch that
                // lands here fails on the first cast.
                val holder = owner as SurveyFormHolder
                val activity = host as SurveyActivity
                val sheet = payload as BottomSheetDialog
                // buttonSave is cast to MaterialButton on each access. The statuses are listed in
                // a different order than above, which changes nothing because when matches by
                // value.
                when ((value as Resource<ResponseMessage>?)?.status) {
                    Status.LOADING -> {
                        (holder.buttonSave as MaterialButton).text = "Loading..."
                        (holder.buttonSave as MaterialButton).isEnabled = false
                    }

                    Status.ERROR -> {
                        (holder.buttonSave as MaterialButton).text = "Simpan"
                        (holder.buttonSave as MaterialButton).isEnabled = true
                        // A request error restores the save button and shows the Resource's
                        // message, leaving the sheet open.
                        Toast.makeText(
                            activity,
                            value?.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    Status.SUCCESS -> {
                        (holder.buttonSave as MaterialButton).text = "Simpan"
                        (holder.buttonSave as MaterialButton).isEnabled = true
                        // With null data, only the restored button remains as the visible change.
                        // Non-null data with a null success or message throws.
                        value?.data?.let {
                            val success = it.success!!
                            val message = it.message!!
                            if (success) {
                                sheet.dismiss()
                                Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()
                                // loadSurveys runs only after a successful save, following the
                                // dismissal and toast, so the list refreshes once per successful
                                // save.
                                activity.loadSurveys()
                            } else {
                                Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}
