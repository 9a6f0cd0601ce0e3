// Stands for media3's receiver of parsed subtitle cues (the method a subtitle parser hands each CuesWithTiming to).
package output

import androidx.media3.extractor.text.CuesWithTiming

fun interface CueOutput {
    fun onCues(cues: CuesWithTiming)
}
