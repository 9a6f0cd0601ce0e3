package app.clicks

import actions.FragmentAction
import adapters.ActionHolder
import adapters.ItemDiffCallback as DiffCallback
import adapters.PhotoGridWithAddAdapter as PhotoPickerAdapter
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
import app.databinding.LayoutBottomSheetKecamatanBinding as CategorySheetBinding
import cache.CachePolicies
import B2.ResultDispatcher as BindingCallback
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.play.core.install.InstallException
import androidx.media3.exoplayer.ExoPlayer as PlayerImpl
import app.melravo.ui.ReportFragment as FilterSheet
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.EmergencyActivity
import lanvovan.melravo._superapp.activities.ImageViewerActivity
import lanvovan.melravo._superapp.activities.IntroActivity
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity as VerifyActionActivity
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.ui.MainAppActivity
import lanvovan.melravo._superapp.ui.fragments.feed.FeedFragment
import lanvovan.melravo.activity.menu_beranda.berita.BeritaDetailActivity
import lanvovan.melravo.activity.menu_internal.cctv_internal.CCTVInternalListActivity
import app.auth.ActionHandler as ItemClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import loaders.PhotoRequestListener
import managers.UpdateChecker
import app.account.CallbackObserver as LiveDataObserver
import androidx.media3.common.Player as CommandPlayer
import popup.PhotoPopup
import sheets.CategoryLoadTask
import app.location.ReportStepFragment as CategorySheetFragment
import app.location.collectEditText
import app.location.SheetStateCallback as SheetCallback
import textfield.ClearTextDelegate
import textfield.DropdownDelegate
import textfield.PasswordToggleDelegate
import androidx.media3.common.TrackSelectionParameters as SelectorParameters
import trackselection.SelectorParametersBuilder
import app.report.ui.StatusAdapter as CategoryAdapter
import viewholders.CopyTextHolder

class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    constructor(action: (View) -> Any?) : this(action, 23)

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val cast = target as PlayerControls
                cast.setFullscreen(!cast.isFullscreen)
            }

            1 -> {
                val qualityTracks = (target as TrackAdapter).controls
                if (qualityTracks.player == null || !(qualityTracks.player as CommandPlayer).isCommandAvailable(29)) {
                    return
                }
                val qualities = SelectorParametersBuilder(
                    (qualityTracks.player as PlayerImpl).getTrackSelectionParameters() as SelectorParameters
                )
                qualities.clearOverridesOfType(1)
                qualities.setTrackTypeDisabled(1, false)
                (qualityTracks.player as PlayerImpl).setTrackSelectionParameters(qualities.build())
                (qualityTracks.settingsAdapter.subTexts as Array<String>)[1] = qualityTracks.resources
                    .getString(R.string.exo_track_selection_auto)
                qualityTracks.settingsWindow.dismiss()
            }

            2 -> {
                val holder = target as SettingViewHolder
                val controls = holder.controls
                val position = holder.bindingAdapterPosition
                val settingsButton = controls.settingsButton
                if (position == 0) {
                    controls.displaySettingsWindow(controls.speedAdapter, settingsButton!!)
                } else if (position == 1) {
                    controls.displaySettingsWindow(controls.audioTrackAdapter, settingsButton!!)
                } else {
                    controls.settingsWindow.dismiss()
                }
            }

            3 -> {
                val qualityTracks = (target as TrackAdapter).controls
                if (qualityTracks.player == null || !(qualityTracks.player as CommandPlayer).isCommandAvailable(29)) {
                    return
                }
                val qualities = SelectorParametersBuilder(
                    (qualityTracks.player as PlayerImpl).getTrackSelectionParameters() as SelectorParameters
                )
                qualities.clearOverridesOfType(3)
                qualities.resetTextLanguage()
                qualities.resetTextRoleFlags()
                qualities.resetTextSelectionFlags()
                (qualityTracks.player as PlayerImpl).setTrackSelectionParameters(qualities.build())
                qualityTracks.settingsWindow.dismiss()
            }

            4 -> {
                val cast = target as ControlsLayoutManager
                cast.resetHideCallbacks()
                if (v!!.id == R.id.exo_overflow_show) {
                    cast.overflowShowAnimator.start()
                } else if (v.id == R.id.exo_overflow_hide) {
                    cast.overflowHideAnimator.start()
                }
            }

            5 -> {
                val updateManager = (target as UpdateChecker).updateManager
                if (updateManager != null) {
                    val service = updateManager.service
                    val packageName = updateManager.context.packageName
                    val binder = service.binder
                    if (binder == null) {
                        val logger = UpdateService.logger
                        val args = arrayOf<Any>(-9)
                        if (Log.isLoggable("PlayCore", Log.ERROR)) {
                            Log.e("PlayCore", PlayCoreLogger.format(logger.prefix, "onError(%d)", args))
                        }
                        Tasks.forException<Void>(InstallException(-9))
                    } else {
                        UpdateService.logger.info("completeUpdate(%s)", packageName)
                        val source = TaskCompletionSource<Void>()
                        val completeTask = UpdateTask(service, source, source, packageName, 1)
                        binder.getHandler().post(UpdateTask(binder, source, source, completeTask, 2))
                        source.task
                    }
                }
            }

            6 -> {
                val alreadySet = target as FilterSheet
                val selectedId = alreadySet.selectedId!!
                alreadySet.applyFilter(selectedId, alreadySet.selectedType?.name)
            }

            7 -> {
                target as FeedFragment
                target.startActivity(
                    Intent(
                        target.requireContext(),
                        EmergencyActivity::class.java
                    )
                )
            }

            8 -> {
                val classicCounter = target as BeritaDetailActivity

                val captured = classicCounter.applicationContext
                val heldModel = classicCounter.photoUrl

                val reborn = (captured.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                    R.layout.popup_photo_full, null
                )
                val replica = PhotoPopup(reborn, -1, -1)
                replica.elevation = 5.0f
                replica.appContext = captured
                val twin1 = replica.contentView
                replica.contentLayout = twin1
                val nestedIconX = twin1.findViewById<ImageButton>(R.id.ib_close)
                replica.isOutsideTouchable = true
                replica.isFocusable = true
                nestedIconX.setOnClickListener(ViewClickListener(replica, 13))
                val copyPhotoViewX = twin1.findViewById<PhotoView>(com.karumi.dexter.R.id.image)
                replica.photoView = copyPhotoViewX
                val copyPrimaryBarX = twin1.findViewById<ProgressBar>(R.id.loading)
                replica.progressBar = copyPrimaryBarX
                copyPhotoViewX.maximumScale = 6.0f
                replica.photoContainer = copyPhotoViewX.parent as ViewGroup
                copyPrimaryBarX.isIndeterminate = true
                copyPrimaryBarX.visibility = View.VISIBLE
                com.bumptech.glide.Glide.with(captured).asBitmap().load(heldModel)
                    .placeholder(R.drawable.ic_android_black_24dp)
                    .listener(PhotoRequestListener(replica, 1)).apply(CachePolicies.PHOTO_POLICY).into(copyPhotoViewX)
                replica.showAtLocation(v, Gravity.CENTER, 0, 0)
            }

            9 -> {
                val items = target as CCTVInternalListActivity
                items.onBackPressed()
            }

            10 -> {
                val gate = target as com.google.android.material.datepicker.CalendarSelectorToggle
                gate.toggleVisibleSelector()
            }

            11 -> {
                val intList = target as ImageViewerActivity
                intList.onActionClick()
            }

            12 -> {
                val homeList = target as IntroActivity
                val compare = homeList.sharedManager

                val editor = compare.editor as SharedPreferences.Editor
                editor.putBoolean("intro", true)
                editor.apply()
                val sub = Intent(homeList, MainAppActivity::class.java)
                sub.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                sub.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                sub.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                sub.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                homeList.startActivity(sub)
                homeList.finish()
            }

            13 -> {
                val actual = target as VerifyActionActivity
                actual.onBackPressedDispatcher.onBackPressed()
            }

            14 -> {
                (target as ActionHolder).onAction.invoke()
            }

            15 -> {
                val needResync = target as PhotoPickerAdapter
                if (needResync.photos.size < 5) {
                    needResync.onAddClick.invoke()
                }
            }

            16 -> {
                val guide = target as CopyTextHolder
                val query = (guide.binding.contentText as TextView).text.toString()
                val tip = guide.itemView.context
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                tip.setPrimaryClip(ClipData.newPlainText("copied_text", query))
                Toast.makeText(guide.itemView.context, "Teks disalin", Toast.LENGTH_SHORT).show()
            }

            17 -> {
                val entity = target as AlbeVanActivity
                entity.startActivity(Intent(entity, EmergencyActivity::class.java))
            }

            18 -> {
                val model = target as ReportDetailActivity
                model.finish()
            }

            19 -> {
                val sheet = target as CategorySheetFragment
                val binding = CategorySheetBinding.inflate(sheet.layoutInflater)
                sheet.bottomSheetKecBinding.setContentView(binding.root as LinearLayout)
                val behavior = sheet.bottomSheetKecBinding.behavior
                val window = sheet.bottomSheetKecBinding.window!!
                val attributes = window.attributes
                behavior.isHideable = true
                behavior.peekHeight = 0
                behavior.addBottomSheetCallback(SheetCallback(attributes, window, 1))
                (binding.toolbar as MaterialToolbar).title = "Pilih Kategori"
                val diffCallback = DiffCallback(19)
                sheet.categories = CategoryAdapter(diffCallback, 0)
                val recyclerView = binding.recyclerView as RecyclerView
                recyclerView.layoutManager = LinearLayoutManager(sheet.requireActivity())
                recyclerView.adapter = sheet.categories
                recyclerView.setPadding(0, 0, 0, 0)
                recyclerView.clipToPadding = false
                val adapter = sheet.categories
                if (adapter != null) {
                    adapter.onItemClick = ItemClickHandler(sheet, 4)
                }
                // built again: the last sheet's observers and text collectors go
                sheet.sheetJob?.cancel()
                sheet.viewModel.categories.removeObservers(sheet.viewLifecycleOwner)
                sheet.viewModel.loadState.removeObservers(sheet.viewLifecycleOwner)
                val sheetJob = Job(sheet.lifecycleScope.coroutineContext[Job]).also { sheet.sheetJob = it }
                sheet.viewModel.categories.observe(
                    sheet.viewLifecycleOwner,
                    LiveDataObserver(BindingCallback(15, binding, sheet), 9)
                )
                sheet.viewModel.loadState.observe(
                    sheet.viewLifecycleOwner,
                    LiveDataObserver(FragmentAction(sheet, 3), 9)
                )
                sheet.lifecycleScope.launch(
                    sheetJob,
                    block = CategoryLoadTask(sheet, binding, null) as suspend CoroutineScope.() -> Unit
                )
                sheet.lifecycleScope.launch(sheetJob) { collectEditText(sheet, binding) }
                sheet.viewModel.loadCategories(sheet.requireContext(), "")
                sheet.bottomSheetKecBinding.setCancelable(true)
                sheet.bottomSheetKecBinding.show()
            }

            20 -> {
                val queryText = target as SearchActivity
                queryText.onBackPressedDispatcher.onBackPressed()
            }

            21 -> {
                val debounceJob = target as ClearTextDelegate
                val cleared = debounceJob.editText
                if (cleared != null) {
                    cleared.text?.clear()
                    debounceJob.refreshIconState()
                }
            }

            22 -> {
                val nonNull = target as DropdownDelegate
                nonNull.toggleDropdown()
            }

            23 -> (target as (View) -> Any?)(v!!)

            else -> {
                val session = target as PasswordToggleDelegate
                val pressed = session.editText
                if (pressed != null) {
                    val i = pressed.selectionEnd
                    val current = session.editText
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        session.editText!!.transformationMethod = null
                    } else {
                        session.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    val first = i
                    if (first >= 0) {
                        session.editText!!.setSelection(i)
                    }
                    session.refreshIconState()
                }
            }
        }
    }
}
