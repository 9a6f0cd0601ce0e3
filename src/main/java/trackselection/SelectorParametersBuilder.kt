package trackselection

import androidx.media3.common.TrackSelectionParameters

/** media3's TrackSelectionParameters.Builder from existing parameters (its constructor is protected), with the text resets. */
class SelectorParametersBuilder(initialValues: TrackSelectionParameters) : TrackSelectionParameters.Builder(initialValues) {
    fun resetTextLanguage(): SelectorParametersBuilder = apply { setPreferredTextLanguage(null) }

    fun resetTextRoleFlags(): SelectorParametersBuilder = apply { setPreferredTextRoleFlags(0) }

    fun resetTextSelectionFlags(): SelectorParametersBuilder = apply { setIgnoredTextSelectionFlags(0) }
}
