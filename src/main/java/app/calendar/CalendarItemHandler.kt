/*
 * Implements many callback, provider and factory interfaces in one class, with each instance
 * holding only the integer `kind` given at construction. The companion builds instances from an
 * inflated view or a style resource, parses path text, and maps java.util.logging levels to
 * Android log priorities for the two logging overrides. The largest method, buildImageResult,
 * turns a capture bundle into a processed image, reading EXIF for JPEG data and rotating the crop
 * and sensor matrix when needed. Other overrides build scheduler retry settings, record a start
 * time once under static locks, query the platform codec list, or return constants and do nothing.
 */
package app.calendar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CaptureResult
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Size
import android.view.GestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import com.google.android.datatransport.Priority

import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzre
import com.google.android.material.card.MaterialCardView
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar

import lanvovan.melravo.R

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.logging.Level

/**
 * The one field is `kind`, set by every constructor and factory below; zza is the only method
 * shown that branches on it. Many overrides return fixed values such as UNKNOWN states, -1, 1,
 * false or null, or have empty bodies.
 */
class CalendarItemHandler(@JvmField val kind: Int) : Any() , CalendarCallbacks , sessions.SessionHooks , gates.FeatureGate , app.flow.FlowCallbacks , hooks.HookHandler , metrics.MetricsSink , capture.ImageSource , config.CaptureResultInfo , pipeline.PipelineStage , sinks.EventSink , results.ResultCallbacks , tracing.FlagSupplier , logging.LogSink , api.ApiCallbacks , Preference.SummaryProvider<Preference> , misc.CodecList {
    companion object {
        @JvmField
        var sharedInstance: app.calendar.CalendarItemHandler? = null
        @JvmField
        val ZERO_MODE: app.calendar.CalendarItemHandler = CalendarItemHandler(0)
        @JvmField
        val ONE_MODE: app.calendar.CalendarItemHandler = CalendarItemHandler(1)
        @JvmField
        val SIXTEEN_MODE: app.calendar.CalendarItemHandler = CalendarItemHandler(16)

        @JvmStatic
        fun bind(view: View): CalendarItemHandler {
            var missingId: Int = R.id.imgIcon
            if (view.findViewById<ImageView>(R.id.imgIcon) != null) {
                missingId = R.id.txtCount
                if (view.findViewById<TextView>(R.id.txtCount) != null) {
                    missingId = R.id.txtTitle
                    if (view.findViewById<TextView>(R.id.txtTitle) != null) {
                        view as MaterialCardView
                        return CalendarItemHandler(25)
                    }
                }
            }
            val resourceName: String = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }

        @JvmStatic
        fun create(context: Context, styleResId: Int): CalendarItemHandler {
            androidx.core.util.Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0")
            val array: TypedArray = context.obtainStyledAttributes(styleResId, com.google.android.material.R.styleable.MaterialCalendarItem)
            val left: Int = array.getDimensionPixelOffset(0, 0)
            val top: Int = array.getDimensionPixelOffset(2, 0)
            val right: Int = array.getDimensionPixelOffset(1, 0)
            val bottom: Int = array.getDimensionPixelOffset(3, 0)
            val rect: Rect = Rect(left, top, right, bottom)
            com.google.android.material.resources.MaterialResources.getColorStateList(context, array, 4)
            com.google.android.material.resources.MaterialResources.getColorStateList(context, array, 9)
            com.google.android.material.resources.MaterialResources.getColorStateList(context, array, 7)
            array.getDimensionPixelSize(8, 0)
            com.google.android.material.shape.ShapeAppearanceModel.builder(context, array.getResourceId(5, 0), array.getResourceId(6, 0)).build()
            // Recycled before the inset checks, so the TypedArray is released even when a check
            // throws.
            array.recycle()
            val item: CalendarItemHandler = CalendarItemHandler(26)
            androidx.core.util.Preconditions.checkArgumentNonnegative(rect.left)
            androidx.core.util.Preconditions.checkArgumentNonnegative(rect.top)
            androidx.core.util.Preconditions.checkArgumentNonnegative(rect.right)
            androidx.core.util.Preconditions.checkArgumentNonnegative(rect.bottom)
            return item
        }

        @JvmStatic
        fun parsePath(text: String): okio.Path {
            pathutil.PathParsing.separator
            val buffer: okio.Buffer = okio.Buffer()
            buffer.writeUtf8(text)
            return pathutil.PathParsing.toPath(buffer, false)
        }

        @JvmStatic
        fun levelToPriority(level: Level?): Int {
            return when {
                level!!.intValue() < 800 -> if (level.intValue() < 500) { 2 } else { 3 }
                level.intValue() < 900 -> 4
                level.intValue() < 1000 -> 5
                else -> 6
            }
        }
    }

    /**
     * No-argument instances have kind 2.
     */
    constructor() : this(2) {
        LinkedHashMap<Any?, Any?>()
    }

    /**
     * Instances built from a context have kind 27. The GestureDetector receives an adapter
     * wrapping this instance with the value 3, and the target parameter is not read.
     */
    constructor(context: Context, target: touch.TouchTarget?) : this(27) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, gestures.GestureListenerAdapter(this, 3))
    }

    override fun onEventReceived(data: results.ResultData?): Unit {}
    override fun onComplete(): Unit {}
    override fun getCaptureResult(): android.hardware.camera2.CaptureResult? {
        return null
    }
    @Throws(ImageCaptureException::class)
    fun buildImageResult(img: Any?): Any? {
        val bundle: captures.CaptureBundle = img as captures.CaptureBundle
        val image: androidx.camera.core.ImageProxy = bundle.image
        val info: captures.CaptureInfo = bundle.info
        var exif: imaging.ExifData? = null
        if (formats.ImageFormats.isJpeg(image.format)) {
            try {
                imaging.ExifData.formatter
                // EXIF is parsed from a copy of the first plane; the buffer is rewound before and after.
                val buffer: ByteBuffer = image.planes[0].buffer
                (buffer as Buffer).rewind()
                val bytes: ByteArray = ByteArray(buffer.capacity())
                buffer.get(bytes)
                val stream: ByteArrayInputStream = ByteArrayInputStream(bytes)
                // ExifInterface reads the copied bytes, so parsing does not move the plane buffer;
                // ExifData supplies the orientation used below.
                exif = imaging.ExifData(androidx.exifinterface.media.ExifInterface(stream))
                (image.planes[0].buffer as java.nio.Buffer).rewind()
            }
            catch (e: IOException) {
                throw ImageCaptureException(androidx.camera.core.ImageCapture.ERROR_FILE_IO, "Failed to extract EXIF data.", e)
            }
        }
        // With this quirk registered, even JPEG images skip the EXIF-based correction and take the
        // plain path at the end.
        if (quirks.QuirkRegistry.DEFAULT.get(ImageCaptureRotationOptionQuirk::class.java) != null) {
            CaptureConfig.OPTION_ROTATION
        }
        else if (formats.ImageFormats.isJpeg(image.format)) {
            androidx.core.util.Preconditions.checkNotNull(exif, "JPEG image must have exif.")
            val size: android.util.Size = android.util.Size(image.width, image.height)
            // The rotation still to apply is the capture rotation minus what EXIF already records.
            // For example, capture 90 and EXIF 90 give 0 and keep 640x480, while capture 90 and
            // EXIF 0 give 90, which swaps the size to 480x640.
            val targetDegrees = info.rotationDegrees - exif!!.orientation()
            val targetSize: android.util.Size = if (imaging.ImageRotation.isSwapped(imaging.ImageRotation.fromDegrees(targetDegrees))) {
                android.util.Size(size.height, size.width)
            }
            else {
                size
            }
            // The matrix rotates the full image rectangle by targetDegrees onto the target
            // rectangle. The crop is mapped through it, sort restores left ≤ right and top ≤
            // bottom after the rotation flips corners, and round snaps the result to integer
            // pixels.
            val imageToTargetTransform: Matrix = imaging.ImageRotation.getRectToRect(RectF(0.0f, 0.0f, size.width.toFloat(), size.height.toFloat()), RectF(0.0f, 0.0f, targetSize.width.toFloat(), targetSize.height.toFloat()), targetDegrees, false)
            val cropRect: android.graphics.Rect = info.cropRect
            val srcRect: RectF = RectF(cropRect)
            imageToTargetTransform.mapRect(srcRect)
            srcRect.sort()
            val rect: Rect = android.graphics.Rect()
            srcRect.round(rect)
            // The reported rotation is the EXIF orientation, not targetDegrees. postConcat applies
            // the image-to-target transform after sensorToImage, so the combined matrix maps
            // sensor coordinates into the corrected image.
            val orientation: Int = exif.orientation()
            val sensorToImage: Matrix? = info.sensorToImage
            val matrix: Matrix = Matrix(sensorToImage)
            matrix.postConcat(imageToTargetTransform)
            // Metadata comes from the image's ConfigHolder when it has one. Otherwise a kind-12
            // instance is used, whose getters report UNKNOWN AE, AF and AWB states and a null
            // CaptureResult.
            val captureResult: config.CaptureResultInfo = if (image.imageInfo is output.ConfigHolder) (image.imageInfo as output.ConfigHolder).config else CalendarItemHandler(12)
            image.format
            return processing.ProcessedImage(image, exif, image.format, targetSize, rect, orientation, matrix, captureResult)
        }
        // On the plain path the crop, rotation and sensor matrix pass through unchanged, and the
        // image keeps its own width and height.
        val cropRect: android.graphics.Rect = info.cropRect
        val rotationDegrees: Int = info.rotationDegrees
        val sensorToImage: Matrix? = info.sensorToImage
        val captureResult: config.CaptureResultInfo = if (image.imageInfo is output.ConfigHolder) (image.imageInfo as output.ConfigHolder).config else CalendarItemHandler(12)
        val size: android.util.Size = android.util.Size(image.width, image.height)
        if (formats.ImageFormats.isJpeg(image.format)) {
            androidx.core.util.Preconditions.checkNotNull(exif, "JPEG image must have Exif.")
        }
        return processing.ProcessedImage(image, exif, image.format, size, cropRect, rotationDegrees, sensorToImage, captureResult)
    }
    override fun isSecurePlayback(feature: String?, mime: String?, capabilities: android.media.MediaCodecInfo.CodecCapabilities?): Boolean {
        // True only for exactly "secure-playback" with "video/avc"; capabilities is not read.
        return "secure-playback".equals(feature) && "video/avc".equals(mime)
    }
    override fun onItemSelected(item: Any?): Unit {}
    override fun getDurationMillis(): Long {
        return -1L
    }
    override fun provideSummary(preference: Preference): CharSequence? {
        // The preference must be an EditTextPreference. Null or empty text shows the
        // R.string.not_set string, and any other text is shown as it is.
        val editTextPreference = preference as androidx.preference.EditTextPreference
        return if (android.text.TextUtils.isEmpty(editTextPreference.text)) {
            editTextPreference.context.getString(R.string.not_set)
        }
        else {
            editTextPreference.text
        }
    }
    override fun rejectCast(request: api.ApiRequest?, response: api.ApiResponse?): Unit {
        // Every call ends in an exception: NullPointerException when response is null, and
        // ClassCastException otherwise.
        val body: Any = response!!.body
        throw ClassCastException()
    }
    override fun logEvent(level: Level?, message: String): Unit {
        // Level.OFF is matched by identity and prints nothing. Any other level prints under the
        // tag "EventBus" at the priority from levelToPriority.
        if (level !== Level.OFF) {
            Log.println(levelToPriority(level), "EventBus", message)
        }
    }
    override fun zza(): Any? {
        // Kind 0 returns the result of zzpc.zza(), and every other kind returns zzre.zza() boxed
        // as java.lang.Boolean.
        return when (kind) {
            0 -> {
                FlagRegistry.defaults
                zzpc.zza()
            }
            else -> java.lang.Boolean(zzre.zza())
        }
    }
    override fun createRequest(width: Int, height: Int): results.ResultRequest? {
        return results.RequestImpl()
    }
    override fun getPriority(): Int {
        return 1
    }
    override fun onFailed(request: api.ApiRequest?, e: Throwable?): Unit {}
    override fun getAeState(): CameraCaptureMetaData.AeState? {
        return CameraCaptureMetaData.AeState.UNKNOWN
    }
    override fun isEnabled(): Boolean {
        return false
    }
    override fun getAfState(): CameraCaptureMetaData.AfState? {
        return CameraCaptureMetaData.AfState.UNKNOWN
    }
    override fun getAwbState(): CameraCaptureMetaData.AwbState? {
        return CameraCaptureMetaData.AwbState.UNKNOWN
    }
    override fun logErrorEvent(level: Level?, message: String?, e: Throwable?): Unit {
        if (level !== Level.OFF) {
            // The message is followed by a newline and then the throwable's stack trace, all
            // printed as one entry.
            android.util.Log.println(levelToPriority(level), "EventBus", strings.LineJoiner.join(message, "\n").append(android.util.Log.getStackTraceString(e)).toString())
        }
    }
    override fun getCodecInfo(index: Int): android.media.MediaCodecInfo? {
        // Both codec methods read the platform MediaCodecList directly, so valid indices run from
        // 0 to getCodecCount() - 1.
        return android.media.MediaCodecList.getCodecInfoAt(index)
    }
    override fun isCodecSupported(name: String?, capabilities: android.media.MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }
    fun isSpannedText(sequence: CharSequence?): Boolean {
        return sequence is android.text.Spanned
    }
    override fun getCodecCount(): Int {
        return android.media.MediaCodecList.getCodecCount()
    }
    override fun createSession(code: sessions.CourseCode?, options: sessions.SessionOptions?): pipeline.PipelineSession? {
        return sessions.CalcField(code, options)
    }
    override fun createDefaultSession(): pipeline.PipelineSession? {
        return sessions.CalcField(sessions.CourseCode.DEFAULT, null)
    }
    override fun registerListener(listener: imaging.ImageListener?): Unit {
        // Passes this instance as the owner together with the listener.
        defaults.ListenerDefaults.register(this, listener)
    }
    override fun getTagBundle(): TagBundle? {
        return TagBundle.emptyBundle()
    }
    override fun get(): Any? {
        // Builds retry settings per priority. DEFAULT gets 30000 ms and HIGHEST gets 1000 ms, both
        // with no constraints, and VERY_LOW gets 86400000 ms (one day) and needs DEVICE_IDLE. All
        // three use 86400000 ms as their second value. The size check throws unless these three
        // keys cover every Priority constant. The clock is a ClockProvider of kind 28.
        val clock: ClockProvider = ClockProvider(28)
        val map: HashMap<Priority, scheduling.RetryPolicy> = HashMap()
        val set: Set<scheduling.Constraint>? = Collections.emptySet()
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        val retryPolicy: scheduling.RetryPolicy = scheduling.RetryPolicy(30000L, 86400000L, set)
        map.put(Priority.DEFAULT, retryPolicy)
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        val retryPolicy2: scheduling.RetryPolicy = scheduling.RetryPolicy(1000L, 86400000L, set)
        map.put(Priority.HIGHEST, retryPolicy2)
        if (set == null) {
            throw NullPointerException("Null flags")
        }
        val constraints: Array<scheduling.Constraint> = arrayOf(scheduling.Constraint.DEVICE_IDLE)
        val sourceSet: Set<scheduling.Constraint>? = Collections.unmodifiableSet(HashSet(Arrays.asList(*constraints)))
        if (sourceSet == null) {
            throw NullPointerException("Null flags")
        }
        val retryPolicy3: scheduling.RetryPolicy = scheduling.RetryPolicy(86400000L, 86400000L, sourceSet)
        map.put(Priority.VERY_LOW, retryPolicy3)
        val incomplete: Boolean = map.keys.size < Priority.values().size
        if (incomplete) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any?, Any?>()
        return scheduling.SchedulerConfig(clock, map)
    }
    override fun load(): Unit {
        // The start time is read and stored only once.
        synchronized(startup.StartupClock.lock) {
            // The outer lock lets only one thread reach readTime at a time, while readTime itself
            // runs outside stateLock. The flag is checked under stateLock, and the time and flag
            // are then set together, so a reader holding stateLock sees both or neither.
            val stateLock: Any = startup.StartupClock.stateLock
            synchronized(stateLock) {
                if (startup.StartupClock.loaded) {
                    return
                }
            }
            val time: Long = startup.StartupClock.readTime()
            synchronized(stateLock) {
                SystemClock.elapsedRealtime()
                startup.StartupClock.startTime = time
                startup.StartupClock.loaded = true
            }
        }
    }
    override fun extractAnalyticsData(container: app.tasks.SurveyFormHolder?): Any? {
        // Delegates directly to AnalyticsConnectorRegistrar.zza with the same container.
        return AnalyticsConnectorRegistrar.zza(container)
    }
    override fun logAnalyticsEvent(bundle: Bundle?): Unit {
        // Only writes a debug entry when the "FirebaseCrashlytics" tag is loggable at level 3; the
        // bundle is not read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }
    override fun reset(): Unit {
    }



    override fun onStateChanged(state: app.flow.FlowState?): Unit {}
}
