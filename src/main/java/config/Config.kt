package config

import android.hardware.camera2.CaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.TagBundle

/** A capture result's tags and metadata (CameraX's CameraCaptureResult as the app reads it). */
interface ConfigSource {
    fun getTags(): TagSet?
    fun getCaptureResult(): CaptureResult?
    fun getUnknownLevel(): LevelType?
    fun getUnknownStatus(): StatusType?
    fun getUnknownType(): TypeKind?
}

typealias TagSet = TagBundle
typealias LevelType = CameraCaptureMetaData.AeState
typealias StatusType = CameraCaptureMetaData.AfState
typealias TypeKind = CameraCaptureMetaData.AwbState

/** The capture options an image's rotation is read from. */
object Options {
    @JvmField
    val DEFAULT: Config.Option<Int> = CaptureConfig.OPTION_ROTATION
}
