// Stands for media3's SubtitleExtractor state (its samples list, seek time and sample writer are private in
// media3-extractor 1.11.1). Only the members ForwardingListener uses.
package subtitles

/** One encoded cue sample and its start time in microseconds. */
class EncodedSample(val data: ByteArray, val timeUs: Long)

class SubtitleReader(private val output: (EncodedSample) -> Unit) {
    val samples = ArrayList<EncodedSample>()
    var seekTime = -9223372036854775807L // C.TIME_UNSET

    fun writeSample(sample: EncodedSample) {
        output(sample)
    }
}
