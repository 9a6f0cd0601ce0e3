/*
 * Routes one View.OnClickListener class to many unrelated screens. The constructor stores a target
 * object and an integer kind, and onClick casts the target to the type that kind expects before
 * running that screen's action. Kinds 0 to 4 drive the video player's controls and settings popup,
 * and kind 5 completes an in-app update. The remaining kinds open or close activities, show a
 * photo popup, build a category bottom sheet, copy text, or act on text-field end icons. The
 * target's type must match the kind, or the cast throws ClassCastException on the first click.
 */
package app.clicks

import actions.FragmentAction
import adapters.ActionHolder
import adapters.ItemDiffCallback
import adapters.PhotoGridWithAddAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appupdate.UpdateService
import appupdate.UpdateTask
import app.databinding.LayoutBottomSheetKecamatanBinding
import cache.CachePolicies
import B2.ResultDispatcher
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.play.core.install.InstallException
import androidx.media3.exoplayer.ExoPlayer
import app.melravo.ui.ReportFragment
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.EmergencyActivity
import lanvovan.melravo._superapp.activities.ImageViewerActivity
import lanvovan.melravo._superapp.activities.IntroActivity
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.feed.FeedFragment
import lanvovan.melravo.activity.menu_beranda.berita.BeritaDetailActivity
import lanvovan.melravo.activity.menu_internal.cctv_internal.CCTVInternalListActivity
import app.auth.ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loaders.PhotoRequestListener
import managers.UpdateChecker
import app.account.CallbackObserver
import androidx.media3.common.Player
import popup.PhotoPopup
import sheets.CategoryLoadTask
import app.location.ReportStepFragment
import app.location.collectEditText
import app.location.SheetStateCallback
import textfield.ClearTextDelegate
import textfield.DropdownDelegate
import textfield.PasswordToggleDelegate
import androidx.media3.common.TrackSelectionParameters
import trackselection.SelectorParametersBuilder
import app.report.ui.StatusAdapter
import viewholders.CopyTextHolder

/**
 * target is kept as Any and only cast inside onClick, so a wrong pairing of target and kind is not
 * caught when the listener is created.
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    /**
     * Wraps a plain lambda: kind 23 makes onClick call it with the clicked view, which must then
     * be non-null.
     */
    constructor(action: (View) -> Any?) : this(action, 23)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val playerControls = target as PlayerControls
                // Flips the current fullscreen flag, so each click alternates between the two
                // states.
                playerControls.setFullscreen(!playerControls.isFullscreen)
            }

            1 -> {
                val playerControls = (target as TrackAdapter).controls
                // Returns without touching the player or closing the settings window when there is
                // no player or command 29 is unavailable.
                if (playerControls.player == null || !(playerControls.player as Player).isCommandAvailable(29)) {
                    return
                }
                val parametersBuilder = SelectorParametersBuilder(
                    (playerControls.player as ExoPlayer).getTrackSelectionParameters() as TrackSelectionParameters
                )
                // Removing the type 1 overrides and enabling that type leaves the choice to
                // automatic selection, and settings row 1 then shows the auto label to match.
                parametersBuilder.clearOverridesOfType(1)
                parametersBuilder.setTrackTypeDisabled(1, false)
                (playerControls.player as ExoPlayer).setTrackSelectionParameters(parametersBuilder.build())
                (playerControls.settingsAdapter.subTexts as Array<String>)[1] = playerControls.resources
                    .getString(R.string.exo_track_selection_auto)
                playerControls.settingsWindow.dismiss()
            }

            2 -> {
                val holder = target as SettingViewHolder
                val controls = holder.controls
                // bindingAdapterPosition picks the submenu: row 0 opens the speed list and row 1
                // the audio track list. Any other row, including NO_POSITION (-1) for a detached
                // holder, just closes the window.
                val position = holder.bindingAdapterPosition
                val settingsButton = controls.settingsButton
                if (position == 0) {
                    // settingsButton!! throws if the button is missing, since each submenu is
                    // anchored to it.
                    controls.displaySettingsWindow(controls.speedAdapter, settingsButton!!)
                } else if (position == 1) {
                    controls.displaySettingsWindow(controls.audioTrackAdapter, settingsButton!!)
                } else {
                    controls.settingsWindow.dismiss()
                }
            }

            3 -> {
                val playerControls = (target as TrackAdapter).controls
                if (playerControls.player == null || !(playerControls.player as Player).isCommandAvailable(29)) {
                    return
                }
                val parametersBuilder = SelectorParametersBuilder(
                    (playerControls.player as ExoPlayer).getTrackSelectionParameters() as TrackSelectionParameters
                )
                // Clears the type 3 overrides, resets the text language, role and selection
                // preferences, then applies the result. Unlike kind 1, no settings sub-text is
                // changed.
                parametersBuilder.clearOverridesOfType(3)
                parametersBuilder.resetTextLanguage()
                parametersBuilder.resetTextRoleFlags()
                parametersBuilder.resetTextSelectionFlags()
                (playerControls.player as ExoPlayer).setTrackSelectionParameters(parametersBuilder.build())
                playerControls.settingsWindow.dismiss()
            }

            4 -> {
                val controlsManager = target as ControlsLayoutManager
                // Hide callbacks are reset on every click, even for views other than the two
                // overflow buttons, which get only the reset.
                controlsManager.resetHideCallbacks()
                if (v!!.id == R.id.exo_overflow_show) {
                    controlsManager.overflowShowAnimator.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    controlsManager.overflowHideAnimator.start()
                }
            }

            5 -> {
                val updateManager = (target as UpdateChecker).updateManager
                // A null update manager makes the click do nothing.
                if (updateManager != null) {
                    val service = updateManager.service
                    val packageName = updateManager.context.packageName
                    val binder = service.binder
                    // Without a bound binder the request fails at once. An onError(-9) line is
                    // logged only when the PlayCore tag is loggable at ERROR, and a task failed
                    // with InstallException(-9) is created.
                    if (binder == null) {
                        val logger = UpdateService.logger
                        val args = arrayOf<Any>(-9)
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", args))
                        }
                        Tasks.forException<Void>(InstallException(-9))
                    } else {
                        // With a binder, the complete-update call is wrapped in UpdateTask kind 1
                        // and posted to the binder's handler inside UpdateTask kind 2, so it runs
                        // on that handler. The same TaskCompletionSource is passed twice to each
                        // task.
                        UpdateService.logger.info("completeUpdate(%s)", packageName)
                        val source = TaskCompletionSource<Void>()
                        val completeTask = UpdateTask(service, source, source, packageName, 1)
                        binder.getHandler().post(UpdateTask(binder, source, source, completeTask, 2))
                        source.task
                    }
                }
            }

            6 -> {
                val reportFragment = target as ReportFragment
                // selectedId!! throws NullPointerException if no id was chosen; selectedType may
                // be null, and then a null name is passed on.
                val selectedId = reportFragment.selectedId!!
                reportFragment.applyFilter(selectedId, reportFragment.selectedType?.name)
            }

            7 -> {
                // The bare cast smart-casts target, so the calls below use FeedFragment members
                // directly.
                target as FeedFragment
                target.startActivity(
                    Intent(
                        target.requireContext(),
                        EmergencyActivity::class.java
                    )
                )
            }

            8 -> {
                val newsActivity = target as BeritaDetailActivity

                // The popup inflates its layout and loads its image with the application context,
                // not the activity.
                val popupContext = newsActivity.applicationContext
                val imageUrl = newsActivity.photoUrl

                val popupView = (popupContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.popup_photo_full, null
                )
                // Width and height of -1 equal ViewGroup.LayoutParams.MATCH_PARENT.
                val photoPopup = PhotoPopup(popupView, -1, -1)
                photoPopup.elevation = 5.0f
                photoPopup.appContext = popupContext
                val popupContent = photoPopup.contentView
                photoPopup.contentLayout = popupContent
                val closeButton = popupContent.findViewById<ImageButton>(R.id.ib_close)
                photoPopup.isOutsideTouchable = true
                photoPopup.isFocusable = true
                closeButton.setOnClickListener(ViewClickListener(photoPopup, 13))
                val zoomView = popupContent.findViewById<PhotoView>(com.karumi.dexter.R.id.image)
                photoPopup.photoView = zoomView
                val spinner = popupContent.findViewById<ProgressBar>(R.id.loading)
                photoPopup.progressBar = spinner
                // Pinch zoom is capped at six times the fitted size.
                zoomView.maximumScale = 6.0f
                photoPopup.photoContainer = zoomView.parent as ViewGroup
                // The spinner is made visible before the request starts, and the request listener
                // receives the popup that holds the spinner.
                spinner.isIndeterminate = true
                spinner.visibility = View.VISIBLE
                // Loads the URL as a bitmap into the zoom view, with a placeholder drawable and
                // the shared photo cache policy.
                com.bumptech.glide.Glide.with(popupContext).asBitmap().load(imageUrl)
                    .placeholder(R.drawable.ic_android_black_24dp)
                    .listener(PhotoRequestListener(photoPopup, 1)).apply(CachePolicies.PHOTO_POLICY).into(zoomView)
                // Shown centred in the window of the clicked view with zero offset, so v must be
                // non-null here.
                photoPopup.showAtLocation(v, Gravity.CENTER, 0, 0)
            }

            9 -> {
                val cctvList = target as CCTVInternalListActivity
                cctvList.onBackPressed()
            }

            10 -> {
                val selectorToggle = target as com.google.android.material.datepicker.CalendarSelectorToggle
                selectorToggle.toggleVisibleSelector()
            }

            11 -> {
                val viewer = target as ImageViewerActivity
                viewer.onActionClick()
            }

            12 -> {
                val intro = target as IntroActivity
                val prefs = intro.sharedManager

                // The intro flag is written before the screen changes; apply() stores it
                // asynchronously without blocking the click.
                val editor = prefs.editor as SharedPreferences.Editor
                editor.putBoolean("intro", true)
                editor.apply()
                val homeIntent = Intent(intro, MainAppActivity::class.java)
                // CLEAR_TASK together with NEW_TASK replaces the whole task with the main screen,
                // so back cannot return to the intro. finish() also closes this activity.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intro.startActivity(homeIntent)
                intro.finish()
            }

            13 -> {
                val verifyActivity = target as VerifyDeleteActivity
                // Goes through the back dispatcher, so any registered back callbacks run first,
                // unlike a direct finish().
                verifyActivity.onBackPressedDispatcher.onBackPressed()
            }

            14 -> {
                (target as ActionHolder).onAction.invoke()
            }

            15 -> {
                val photoAdapter = target as PhotoGridWithAddAdapter
                // The add action fires only below five photos. With 4 photos a click adds one;
                // with 5 the click is ignored.
                if (photoAdapter.photos.size < 5) {
                    photoAdapter.onAddClick.invoke()
                }
            }

            16 -> {
                val copyHolder = target as CopyTextHolder
                // Copies the visible text of the holder's content view as plain text, replacing
                // the current clip, then confirms with a short toast.
                val copied = (copyHolder.binding.contentText as TextView).text.toString()
                val clipboard = copyHolder.itemView.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("copied_text", copied))
                Toast.makeText(copyHolder.itemView.context, "Teks disalin", Toast.LENGTH_SHORT).show()
            }

            17 -> {
                val albeVan = target as AlbeVanActivity
                albeVan.startActivity(Intent(albeVan, EmergencyActivity::class.java))
            }

            18 -> {
                val detail = target as ReportDetailActivity
                detail.finish()
            }

            19 -> {
                val sheet = target as ReportStepFragment
                // Each click inflates a fresh layout and replaces the dialog's content view with
                // it.
                val binding = LayoutBottomSheetKecamatanBinding.inflate(sheet.layoutInflater)
                sheet.categorySheet.setContentView(binding.root as LinearLayout)
                val behavior = sheet.categorySheet.behavior
                val window = sheet.categorySheet.window!!
                val attributes = window.attributes
                behavior.isHideable = true
                // Hideable with a peek height of 0, so dragging down hides the sheet rather than
                // leaving a collapsed strip.
                behavior.peekHeight = 0
                behavior.addBottomSheetCallback(SheetStateCallback(attributes, window, 1))
                (binding.toolbar as MaterialToolbar).title = "Pilih Kategori"
                val diffCallback = ItemDiffCallback(19)
                // A new adapter replaces sheet.categories on every build, and its item clicks go
                // to ActionHandler kind 4.
                sheet.categories = StatusAdapter(diffCallback, 0)
                val recyclerView = binding.recyclerView as RecyclerView
                recyclerView.layoutManager = LinearLayoutManager(sheet.requireActivity())
                recyclerView.adapter = sheet.categories
                recyclerView.setPadding(0, 0, 0, 0)
                recyclerView.clipToPadding = false
                val adapter = sheet.categories
                // Read back through the nullable property, hence the null check.
                if (adapter != null) {
                    adapter.onItemClick = ActionHandler(sheet, 4)
                }
                // built again: the last sheet's observers and text collectors go
                sheet.sheetJob?.cancel()
                sheet.viewModel.categories.removeObservers(sheet.viewLifecycleOwner)
                sheet.viewModel.loadState.removeObservers(sheet.viewLifecycleOwner)
                // The new job is a child of the lifecycle scope's job, so it ends with the
                // fragment. Cancelling it on the next build stops only this sheet's coroutines.
                val sheetJob = Job(sheet.lifecycleScope.coroutineContext[Job]).also { sheet.sheetJob = it }
                // Category results go to ResultDispatcher kind 15 with this binding, and load
                // states go to FragmentAction kind 3. Both observers are tied to the view
                // lifecycle.
                sheet.viewModel.categories.observe(
                    sheet.viewLifecycleOwner,
                    CallbackObserver(ResultDispatcher(15, binding, sheet), 9)
                )
                sheet.viewModel.loadState.observe(
                    sheet.viewLifecycleOwner,
                    CallbackObserver(FragmentAction(sheet, 3), 9)
                )
                // Both coroutines run under sheetJob: one runs CategoryLoadTask, and the other
                // collects the sheet's text input.
                sheet.lifecycleScope.launch(
                    sheetJob,
                    block = CategoryLoadTask(sheet, binding, null) as suspend CoroutineScope.() -> Unit
                )
                sheet.lifecycleScope.launch(sheetJob) { collectEditText(sheet, binding) }
                // The load is requested only after the observers and collectors are in place.
                sheet.viewModel.loadCategories(sheet.requireContext(), "")
                // Cancelable, so the back key or a tap outside dismisses the sheet.
                sheet.categorySheet.setCancelable(true)
                sheet.categorySheet.show()
            }

            20 -> {
                val searchActivity = target as SearchActivity
                searchActivity.onBackPressedDispatcher.onBackPressed()
            }

            21 -> {
                val delegate = target as ClearTextDelegate
                val field = delegate.editText
                if (field != null) {
                    // With no edit text the click does nothing; otherwise the text is emptied and
                    // the end icon is refreshed to match.
                    field.text?.clear()
                    delegate.refreshIconState()
                }
            }

            22 -> {
                val dropdown = target as DropdownDelegate
                dropdown.toggleDropdown()
            }

            // Kind 23 is the lambda from the secondary constructor; v!! throws if the click
            // arrives with a null view.
            23 -> (target as (View) -> Any?)(v!!)

            else -> {
                // Every kind not matched above, including negative values and values over 23,
                // lands here and is handled as a password toggle.
                val toggle = target as PasswordToggleDelegate
                val field = toggle.editText
                if (field != null) {
                    // The cursor end is saved first because changing the transformation method can
                    // move it.
                    val selection = field.selectionEnd
                    val shown = toggle.editText
                    // A password mask means the text is hidden, so the mask is removed to show it;
                    // otherwise the mask is set.
                    if (shown != null && shown.transformationMethod is PasswordTransformationMethod) {
                        toggle.editText!!.transformationMethod = null
                    } else {
                        toggle.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    val selectionStart = selection
                    // selectionEnd is -1 when there is no selection, and restoring is skipped in
                    // that case.
                    if (selectionStart >= 0) {
                        toggle.editText!!.setSelection(selection)
                    }
                    toggle.refreshIconState()
                }
            }
        }
    }
}
