package config

import android.hardware.camera2.CaptureResult
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.TagBundle

/** A capture result's tags and metadata (CameraX's CameraCaptureResult as the app reads it). */
interface CaptureResultInfo {
    fun getTagBundle(): TagBundle?
    fun getCaptureResult(): CaptureResult?
    fun getAeState(): CameraCaptureMetaData.AeState?
    fun getAfState(): CameraCaptureMetaData.AfState?
    fun getAwbState(): CameraCaptureMetaData.AwbState?
}
