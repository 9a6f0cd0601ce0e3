package misc

import android.media.MediaCodecInfo

/** The device's media codecs. */
interface CodecList {
    fun getCodecCount(): Int
    fun getCodecInfo(index: Int): MediaCodecInfo?
    fun isSecurePlayback(feature: String?, mime: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean
    fun isCodecSupported(name: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean
}
