/*
 * Handles clicks on track choices in the player settings and on rows in the report category and
 * kelurahan lists. It holds four untyped arguments whose types depend on kind. Kind 0 applies a
 * single-track override to the player, and the other kinds forward the chosen item pair to an item
 * select listener.
 */
package app.clicks

import android.view.View
import com.google.common.collect.ImmutableList
import androidx.media3.exoplayer.ExoPlayer
import lanvovan.melravo._superapp.models.report.KecKelItem
import lanvovan.melravo._superapp.models.report.KelItem
import lanvovan.melravo._superapp.models.report.ReportCategoryItem
import lanvovan.melravo._superapp.models.report.ReportSubCategoryItem
import listeners.ItemSelectListener
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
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
                // Without command 29 nothing happens, and the settings window stays open.
                if (player.isCommandAvailable(29)) {
                    val playerImpl = player as ExoPlayer
                    val builder = SelectorParametersBuilder(playerImpl.getTrackSelectionParameters() as TrackSelectionParameters)

                    // The override selects only trackInfo.trackIndex within the group. The track's
                    // type is also enabled, so a type that was disabled does not block the choice.
                    builder.setOverrideForType(TrackSelectionOverride(trackGroup, ImmutableList.of(trackInfo.trackIndex)))

                    builder.setTrackTypeDisabled(trackInfo.group.mediaTrackGroup.type, false)
                    playerImpl.setTrackSelectionParameters(builder.build())
                    val trackName = trackInfo.trackName
                    // Only adapters of kind 0 write the track name into settings row 1; other
                    // kinds just close the window.
                    when (adapter.kind) {
                        0 -> (adapter.controls.settingsAdapter.subTexts as Array<String>)[1] = trackName
                    }
                    adapter.parentControls.settingsWindow.dismiss()
                }
            }

            1 -> {
                val itemListener = firstArg as ItemSelectListener?
                val holder = secondArg as SubCategoryHolder
                val category = thirdArg as ReportCategoryItem?
                val subCategory = fourthArg as ReportSubCategoryItem?
                if (itemListener != null) {
                    // A null listener ignores the click. Otherwise the listener receives the
                    // "detail_kel" tag, the holder's current absolute position (NO_POSITION, -1,
                    // if unbound) and the category and sub-category pair, either of which may be
                    // null.
                    val position = holder.absoluteAdapterPosition
                    itemListener.invoke("detail_kel", position, Pair(category, subCategory), v!!)
                }
            }

            else -> {
                val itemListener = firstArg as ItemSelectListener?
                val holder = secondArg as KelurahanHolder
                val district = thirdArg as KecKelItem?
                val village = fourthArg as KelItem?
                if (itemListener != null) {
                    // Same contract as kind 1, but the pair holds the KecKelItem and KelItem
                    // values, either of which may be null.
                    val position = holder.absoluteAdapterPosition
                    itemListener.invoke("detail_kel", position, Pair(district, village), v!!)
                }
            }
        }
    }
}
