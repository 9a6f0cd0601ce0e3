package app.clicks

import android.view.View
import com.google.common.collect.ImmutableList as ImmutableLists
import androidx.media3.exoplayer.ExoPlayer as PlayerImpl
import lanvovan.melravo._superapp.models.report.KecKelItem
import lanvovan.melravo._superapp.models.report.KelItem
import lanvovan.melravo._superapp.models.report.ReportCategoryItem
import lanvovan.melravo._superapp.models.report.ReportSubCategoryItem
import listeners.ItemSelectListener
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride as TrackOverride
import androidx.media3.common.Player as CommandPlayer
import androidx.media3.common.TrackSelectionParameters as SelectorParameters
import trackselection.SelectorParametersBuilder
import viewholders.KelurahanHolder
import viewholders.SubCategoryHolder

class ReportClickListener(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val adapter = firstArg as TrackAdapter
                val player = secondArg as Player
                val trackGroup = thirdArg as TrackGroup
                val trackInfo = fourthArg as TrackInfo
                val commandPlayer = player as CommandPlayer
                if (commandPlayer.isCommandAvailable(29)) {
                    val playerImpl = commandPlayer as PlayerImpl
                    val builder = SelectorParametersBuilder(playerImpl.getTrackSelectionParameters() as SelectorParameters)

                    builder.setOverrideForType(TrackOverride(trackGroup, ImmutableLists.of(trackInfo.trackIndex)))

                    builder.setTrackTypeDisabled(trackInfo.group.mediaTrackGroup.type, false)
                    playerImpl.setTrackSelectionParameters(builder.build())
                    val trackName = trackInfo.trackName
                    when (adapter.kind) {
                        0 -> (adapter.controls.settingsAdapter.subTexts as Array<String>)[1] = trackName
                    }
                    adapter.parentControls.settingsWindow.dismiss()
                }
            }

            1 -> {
                val handle = firstArg as ItemSelectListener?
                val protector = secondArg as SubCategoryHolder
                val baby = thirdArg as ReportCategoryItem?
                val dog = fourthArg as ReportSubCategoryItem?
                if (handle != null) {
                    val survivor = protector.absoluteAdapterPosition
                    handle.invoke("detail_kel", survivor, Pair(baby, dog), v!!)
                }
            }

            else -> {
                val tag = firstArg as ItemSelectListener?
                val value = secondArg as KelurahanHolder
                val model = thirdArg as KecKelItem?
                val childInstance = fourthArg as KelItem?
                if (tag != null) {
                    val assignment = value.absoluteAdapterPosition
                    tag.invoke("detail_kel", assignment, Pair(model, childInstance), v!!)
                }
            }
        }
    }
}
