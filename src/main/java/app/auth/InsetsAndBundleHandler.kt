/*
 * Serves as one callback object for many library hooks, and the constructor's mode decides what
 * each hook does. The hooks are window-insets padding for screens, turning subtitle cues into
 * Bundles and back, reading cue timing and label text, building Firebase components, a four-int
 * predicate, and Sentry scope resets and id creation. The mode is the only state, and each
 * override switches on it. A mode has meaning only for the method that tests for it, so an
 * instance built for one hook lands in the else branch of every other method. Modes 14 and 15 are
 * the two halves of one Bundle format, so their keys and span type codes must change together.
 */
package app.auth

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.view.View

import com.google.firebase.database.DatabaseRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar

import lanvovan.melravo._superapp.activities.ResetPasswordActivity
import lanvovan.melravo._superapp.activities.VerifyDeleteActivity
import lanvovan.melravo._superapp.activities.berita.DetailNewsActivity
import lanvovan.melravo._superapp.activities.berita.NewsActivity
import lanvovan.melravo._superapp.activities.cctv.StreamActivity
import lanvovan.melravo._superapp.activities.cctv.StreamAllActivity
import lanvovan.melravo._superapp.activities.pengaduan.MyReportActivity
import lanvovan.melravo._superapp.activities.pengaduan.AlbeVanActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportAddSimpleActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import lanvovan.melravo._superapp.activities.search.SearchActivity
import lanvovan.melravo._superapp.activities.sidoja.BloodActivity

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryUUID
import io.sentry.PropagationContext
import io.sentry.protocol.SentryId
import io.sentry.util.HintUtils
import io.sentry.util.LazyEvaluator
import io.sentry.util.TracingUtils

import androidx.media3.common.Label
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueBundling
import androidx.media3.common.text.HorizontalTextInVerticalContextSpan
import androidx.media3.common.text.RubySpan
import androidx.media3.common.text.TextEmphasisSpan
import androidx.media3.common.text.VoiceSpan
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import com.google.common.base.Function

import java.io.ByteArrayOutputStream
import java.util.ArrayList

/**
 * mode is set at construction and never changes, so an instance always takes the same branch. In
 * apply, an unlisted value assumes a Cue. In create, it takes the first transport component. In
 * onApplyWindowInsets, it gets status-bar-only padding.
 */
class InsetsAndBundleHandler(val mode: Int) :
    OnApplyWindowInsetsListener,
    ScopeCallback,
    ComponentFactory<Any>,
    Id3Decoder.FramePredicate,
    HintUtils.SentryHintFallback,
    HintUtils.SentryConsumer<Any>,
    LazyEvaluator.Evaluator<Any>,
    Function<Any?, Any?> {

    /**
     * Pads v so its content clears the system bars, then returns the insets as received so that
     * child views still get them. The branches differ only in the shape of padding they apply.
     * setPadding replaces any padding set in the layout.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                val sd = ResetPasswordActivity.defaultValue
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The bottom padding follows the keyboard. With bars.bottom 48 and ime.bottom 800
                // the bottom padding is 800, and once the keyboard closes (ime.bottom 0) it falls
                // back to 48. The keyboard height replaces the bar height rather than being added
                // to it.
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    if (ime.bottom > 0) ime.bottom else bars.bottom
                )
                return insets
            }

            // Mode 1 uses the same keyboard-aware padding as mode 0, and modes 17 through 22
            // repeat it.
            1 -> {
                val dVal = VerifyDeleteActivity.defaultValue
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    if (ime.bottom > 0) ime.bottom else bars.bottom
                )
                return insets
            }

            10 -> {
                val iv = DetailNewsActivity.initialValue
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Mode 10 has no keyboard term, so an open keyboard covers the bottom of v instead
                // of pushing its content up. Modes 11, 13 and 27 behave the same.
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    bars.bottom
                )
                return insets
            }

            11 -> {
                val d = NewsActivity.defaultValue
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }

            12 -> {
                val iv = StreamActivity.defaultValue
                val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                // Only the status bar height is applied, at the top. Left, right and bottom are
                // forced to 0, so v extends under the navigation bar.
                v.setPadding(0, bars.top, 0, 0)
                return insets
            }

            13 -> {
                val rc = StreamAllActivity.REQUEST_CODE
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
                return insets
            }

            17 -> {
                val gb = MyReportActivity.REQUEST_CODE
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    if (ime.bottom > 0) ime.bottom else bars.bottom
                )
                return insets
            }

            18 -> {
                val rc = AlbeVanActivity.DEFAULT_CODE
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    if (ime.bottom > 0) ime.bottom else bars.bottom
                )
                return insets
            }

            19 -> {
                val dr = ReportAddActivity.DEFAULT_CODE
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    if (ime.bottom > 0) ime.bottom else bars.bottom
                )
                return insets
            }

            20 -> {
                val initialV = ReportAddSimpleActivity.initialValue
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    if (ime.bottom > 0) ime.bottom else bars.bottom
                )
                return insets
            }

            21 -> {
                val defV = ReportDetailActivity.DEFAULT_POSITION
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    if (ime.bottom > 0) ime.bottom else bars.bottom
                )
                return insets
            }

            22 -> {
                val dv = ReportHomeActivity.defaultCode
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    if (ime.bottom > 0) ime.bottom else bars.bottom
                )
                return insets
            }

            27 -> {
                val dv = SearchActivity.defaultValue
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(
                    bars.left,
                    bars.top,
                    bars.right,
                    bars.bottom
                )
                return insets
            }

            else -> {
                // Any mode not listed above, including modes meant for the other interfaces, gets
                // the same top-only padding as mode 12.
                val dv = BloodActivity.flag
                val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                v.setPadding(0, bars.top, 0, 0)
                return insets
            }
        }
    }

    /**
     * Converts t according to mode. Each branch casts t to the type it expects, so a value of the
     * wrong type throws ClassCastException.
     */
    override fun apply(t: Any?): Any? {
        when (mode) {
            8 -> {
                // A null t passes through as null.
                return t as Track?
            }
            14 -> {
                // Rebuilds a Cue from a Bundle laid out as mode 15 writes it. A missing key falls
                // back to -Float.MAX_VALUE or Int.MIN_VALUE rather than 0. The exceptions are
                // window color, which falls back to Color.BLACK, and shear and z-index, which fall
                // back to 0.
                val bundle = t as Bundle
                var text = bundle.getCharSequence(CueBundling.FIELD_TEXT)?.let { text ->
                    val spans = bundle.getParcelableArrayList<Bundle>(CueBundling.FIELD_CUSTOM_SPANS)
                    if (spans != null) {
                        val spannable = SpannableString.valueOf(text)
                        for (span in spans) {
                            val start = span.getInt(CueBundling.SPAN_START_INDEX)
                            val end = span.getInt(CueBundling.SPAN_END_INDEX)
                            val flags = span.getInt(CueBundling.SPAN_FLAGS)
                            // Type codes 1 to 4 match the codes written by mode 15. A span bundle
                            // without a type reads -1 and is skipped, like any other unknown code.
                            val type = span.getInt(CueBundling.SPAN_TYPE, -1)
                            val spanInfo = span.getBundle(CueBundling.SPAN_PARAMS)
                            if (type == 1) {
                                // Types 1, 2 and 4 need SPAN_PARAMS and the fields inside it. If
                                // one is missing, !! throws NullPointerException and the whole cue
                                // fails.
                                val info = spanInfo!!.run {
                                    RubySpan(
                                        getString(CueBundling.RUBY_TEXT)!!,
                                        getInt(CueBundling.RUBY_POSITION)
                                    )
                                }
                                // start, end and flags are reapplied exactly as stored. Indexes
                                // beyond the text length make setSpan throw.
                                spannable.setSpan(info, start, end, flags)
                            } else if (type == 2) {
                                spannable.setSpan(
                                    spanInfo!!.run {
                                        TextEmphasisSpan(
                                            getInt(CueBundling.EMPHASIS_MARK_SHAPE),
                                            getInt(CueBundling.EMPHASIS_MARK_FILL),
                                            getInt(CueBundling.EMPHASIS_POSITION)
                                        )
                                    },
                                    start,
                                    end,
                                    flags
                                )
                            } else if (type == 3) {
                                spannable.setSpan(HorizontalTextInVerticalContextSpan(), start, end, flags)
                            } else if (type == 4) {
                                val info = spanInfo!!.run {
                                    VoiceSpan(getString(CueBundling.VOICE_NAME)!!)
                                }
                                spannable.setSpan(info, start, end, flags)
                            }
                        }
                        // Only the rebuilt SpannableString carries the custom spans. Without a
                        // span list, the stored CharSequence is used unchanged, and text stays
                        // null when FIELD_TEXT is absent.
                        spannable
                    } else {
                        text
                    }
                }

                // getSerializable returns null for an absent key, which leaves that alignment
                // unset.
                val textAlignment = bundle.getSerializable(CueBundling.FIELD_TEXT_ALIGNMENT) as Layout.Alignment?
                val multilineTextAlignment = bundle.getSerializable(CueBundling.FIELD_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                // A cue with a bitmap carries no text
                var bitmap = bundle.getParcelable<Parcelable>(CueBundling.FIELD_BITMAP_PARCELABLE) as Bitmap?
                if (bitmap == null) {
                    // A parcelled bitmap takes priority, and the bytes are decoded only when there
                    // is none. If decodeByteArray cannot read the bytes, it returns null, and text
                    // is still cleared.
                    val bytes = bundle.getByteArray(CueBundling.FIELD_BITMAP_BYTES)
                    if (bytes != null) {
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        text = null
                    }
                } else {
                    text = null
                }
                // Line and line type are read only as a pair. If either key is missing, both fall
                // back, so a lone line value is dropped.
                val line = if (bundle.containsKey(CueBundling.FIELD_LINE) && bundle.containsKey(CueBundling.FIELD_LINE_TYPE)) {
                    bundle.getFloat(CueBundling.FIELD_LINE) to bundle.getInt(CueBundling.FIELD_LINE_TYPE)
                } else {
                    -Float.MAX_VALUE to Int.MIN_VALUE
                }
                // position holds the FIELD_LINE_ANCHOR value, positionAnchor the FIELD_POSITION
                // value and size the FIELD_POSITION_ANCHOR value. Each goes into the newCue slot
                // where its variable appears.
                val position = if (bundle.containsKey(CueBundling.FIELD_LINE_ANCHOR)) {
                    bundle.getInt(CueBundling.FIELD_LINE_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                val positionAnchor = if (bundle.containsKey(CueBundling.FIELD_POSITION)) {
                    bundle.getFloat(CueBundling.FIELD_POSITION)
                } else {
                    -Float.MAX_VALUE
                }
                val size = if (bundle.containsKey(CueBundling.FIELD_POSITION_ANCHOR)) {
                    bundle.getInt(CueBundling.FIELD_POSITION_ANCHOR)
                } else {
                    Int.MIN_VALUE
                }
                // Text size and its type are also taken only as a pair.
                val textSize = if (bundle.containsKey(CueBundling.FIELD_TEXT_SIZE) && bundle.containsKey(CueBundling.FIELD_TEXT_SIZE_TYPE)) {
                    bundle.getFloat(CueBundling.FIELD_TEXT_SIZE) to bundle.getInt(CueBundling.FIELD_TEXT_SIZE_TYPE)
                } else {
                    -Float.MAX_VALUE to Int.MIN_VALUE
                }
                // horizontalMargin is read from FIELD_SIZE and size2 from FIELD_BITMAP_HEIGHT.
                // Each falls back to -Float.MAX_VALUE.
                val horizontalMargin = if (bundle.containsKey(CueBundling.FIELD_SIZE)) {
                    bundle.getFloat(CueBundling.FIELD_SIZE)
                } else {
                    -Float.MAX_VALUE
                }
                val size2 = if (bundle.containsKey(CueBundling.FIELD_BITMAP_HEIGHT)) {
                    bundle.getFloat(CueBundling.FIELD_BITMAP_HEIGHT)
                } else {
                    -Float.MAX_VALUE
                }
                val hasWindowColorKey = bundle.containsKey(CueBundling.FIELD_WINDOW_COLOR)
                val windowColor = if (hasWindowColorKey) {
                    bundle.getInt(CueBundling.FIELD_WINDOW_COLOR)
                } else {
                    Color.BLACK
                }
                // The color is read whenever its key exists, but it counts as set only if
                // FIELD_WINDOW_COLOR_SET is also true. For example, a stored color with the flag
                // missing gives hasWindowColor false.
                val hasWindowColor = bundle.getBoolean(CueBundling.FIELD_WINDOW_COLOR_SET, false) &&
                        hasWindowColorKey
                val int = if (bundle.containsKey(CueBundling.FIELD_VERTICAL_TYPE)) {
                    bundle.getInt(CueBundling.FIELD_VERTICAL_TYPE)
                } else {
                    Int.MIN_VALUE
                }
                val float = if (bundle.containsKey(CueBundling.FIELD_SHEAR_DEGREES)) {
                    bundle.getFloat(CueBundling.FIELD_SHEAR_DEGREES)
                } else {
                    0f
                }
                val int2 = if (bundle.containsKey(CueBundling.FIELD_Z_INDEX)) {
                    bundle.getInt(CueBundling.FIELD_Z_INDEX)
                } else {
                    0
                }

                // Arguments are passed by position to CueBundling.newCue. Note that
                // textSize.second (the type) comes before textSize.first (the size).
                return CueBundling.newCue(
                    text, textAlignment, multilineTextAlignment, bitmap, line.first,
                    line.second, position, positionAnchor, size, textSize.second, textSize.first,
                    horizontalMargin, size2, hasWindowColor, windowColor, int, float, int2
                )
            }
            // Writes a Cue into the Bundle layout that mode 14 reads back.
            15 -> {
                val instance = t as Cue
                val bitmap = instance.bitmap
                val bundle = Bundle().apply {
                    // Text is stored only when it is non-null. Custom spans are collected only
                    // when the text is Spanned.
                    instance.text?.let { cs ->
                        putCharSequence(CueBundling.FIELD_TEXT, cs)
                        (cs as? Spanned)?.let { spanned ->
                            val spans = ArrayList<Bundle>()

                            // Passes the span, its type code and its parameter Bundle to
                            // CueBundling.spanToBundle, then appends the result to spans.
                            fun addSpan(
                                span: Any,
                                type: Int,
                                extraBundle: Bundle?
                            ) {
                                spans.add(
                                    CueBundling.spanToBundle(spanned, span, type, extraBundle)
                                )
                            }

                            // Spans are gathered one class at a time, so the list is grouped by
                            // type (ruby, emphasis, horizontal-in-vertical, voice) rather than
                            // ordered by position in the text. The codes 1 to 4 must match the
                            // cases in mode 14.
                            for (span in spanned.getSpans(0, spanned.length, RubySpan::class.java)) {
                                val extraBundle = Bundle().apply {
                                    putString(CueBundling.RUBY_TEXT, span.rubyText)
                                    putInt(CueBundling.RUBY_POSITION, span.position)
                                }
                                addSpan(span, 1, extraBundle)
                            }
                            for (span in spanned.getSpans(0, spanned.length, TextEmphasisSpan::class.java)) {
                                val extraBundle = Bundle().apply {
                                    putInt(CueBundling.EMPHASIS_MARK_SHAPE, span.markShape)
                                    putInt(CueBundling.EMPHASIS_MARK_FILL, span.markFill)
                                    putInt(CueBundling.EMPHASIS_POSITION, span.position)
                                }
                                addSpan(span, 2, extraBundle)
                            }
                            for (span in spanned.getSpans(0, spanned.length, HorizontalTextInVerticalContextSpan::class.java)) {
                                // Type 3 has no parameters, so null is passed, and mode 14 reads
                                // nothing from SPAN_PARAMS for it.
                                addSpan(span, 3, null)
                            }
                            for (span in spanned.getSpans(0, spanned.length, VoiceSpan::class.java)) {
                                val extraBundle = Bundle().apply {
                                    putString(CueBundling.VOICE_NAME, span.name)
                                }
                                addSpan(span, 4, extraBundle)
                            }

                            // The list key is left out when none of the four span classes is
                            // present. Mode 14 then keeps the text as it is.
                            if (spans.isNotEmpty()) {
                                putParcelableArrayList(CueBundling.FIELD_CUSTOM_SPANS, spans)
                            }
                        }
                    }

                    // Every layout field is written unconditionally. A Bundle from this branch
                    // therefore always holds each key that mode 14 checks with containsKey, and
                    // none of that branch's fallbacks are used.
                    putSerializable(CueBundling.FIELD_TEXT_ALIGNMENT, instance.textAlignment)
                    putSerializable(CueBundling.FIELD_MULTI_ROW_ALIGNMENT, instance.multiRowAlignment)

                    putFloat(CueBundling.FIELD_LINE, instance.line)
                    putInt(CueBundling.FIELD_LINE_TYPE, instance.lineType)
                    putInt(CueBundling.FIELD_LINE_ANCHOR, instance.lineAnchor)
                    putFloat(CueBundling.FIELD_POSITION, instance.position)
                    putInt(CueBundling.FIELD_POSITION_ANCHOR, instance.positionAnchor)
                    putInt(CueBundling.FIELD_TEXT_SIZE_TYPE, instance.textSizeType)
                    putFloat(CueBundling.FIELD_TEXT_SIZE, instance.textSize)
                    putFloat(CueBundling.FIELD_SIZE, instance.size)
                    putFloat(CueBundling.FIELD_BITMAP_HEIGHT, instance.bitmapHeight)
                    putBoolean(CueBundling.FIELD_WINDOW_COLOR_SET, instance.windowColorSet)
                    putInt(CueBundling.FIELD_WINDOW_COLOR, instance.windowColor)
                    putInt(CueBundling.FIELD_VERTICAL_TYPE, instance.verticalType)
                    putFloat(CueBundling.FIELD_SHEAR_DEGREES, instance.shearDegrees)
                    putInt(CueBundling.FIELD_Z_INDEX, instance.zIndex)

                    // A bitmap is stored only as PNG bytes, never as a Parcelable, so mode 14
                    // always takes its decode path for it. PNG is lossless, so the quality of 0
                    // does not matter. If compress reports failure, checkState throws
                    // IllegalStateException instead of storing the bytes.
                    bitmap?.let {
                        val bytesOutputStream = ByteArrayOutputStream()
                        val success =
                            it.compress(Bitmap.CompressFormat.PNG, 0, bytesOutputStream)
                        Assertions.checkState(success)

                        putByteArray(CueBundling.FIELD_BITMAP_BYTES, bytesOutputStream.toByteArray())
                    }
                }
                return bundle
            }
            16 -> {
                // The value is the start time in microseconds. The value -9223372036854775807
                // (Long.MIN_VALUE + 1) becomes 0, and every other value passes through, negatives
                // included.
                val absoluteStartPosMs = (t as CuesWithTiming).startTimeUs
                return if (absoluteStartPosMs == -9223372036854775807L) 0L else absoluteStartPosMs
            }

            26 -> {
                val utf8 = t as Label
                // Produces "language: value". A null language or value shows up as the text null,
                // because Kotlin string templates render null that way.
                return "${utf8.language}: ${utf8.value}"
            }
            else -> {
                // This is the fallback for every other mode. t must be a Cue, and its zIndex is
                // returned boxed.
                return (t as Cue).zIndex
            }
        }
    }

    /**
     * True when A, B and C equal one of two fixed triples and D equals that triple's fourth value.
     * When n is 2, the D check is skipped. For example, (2, 67, 79, 77, 0) gives true but (3, 67,
     * 79, 77, 0) gives false.
     */
    override fun evaluate(n: Int, A: Int, B: Int, C: Int, D: Int): Boolean {
        return (A == 67 && B == 79 && C == 77 && (D ==
                77 || n == 2)) || (A == 77 && B == 76 && C == 76 && (D ==
                84 || n == 2))
    }

    override fun accept(it: Any) {
        // HintUtils.runIfDoesNotHaveType's default consumer: nothing to do
    }

    override fun accept(it: Any?, typeHint: Class<*>) {
        // HintUtils.runIfHasType's default fallback: nothing to do
    }

    /**
     * Each call returns a new SentryId, and nothing is cached here.
     */
    override fun evaluate(): Any {
        return SentryUUID.generateSentryId()
    }

    /**
     * Builds a Firebase component instance by mode. The transport branches create a new
     * TransportRegistrar on every call and pick a component by its index in that registrar's
     * component list, so they depend on the list's order. !! turns a null factory result into
     * NullPointerException.
     */
    override fun create(container: ComponentContainer): Any {
        return when (mode) {
            23 -> {
                val vt = TransportRegistrar().components[2].factory.create(container)!!
                vt
            }
            24 -> {
                val vt = TransportRegistrar().components[1].factory.create(container)!!
                vt
            }
            9 -> {
                // Mode 9 passes the same container straight to DatabaseRegistrar.newComponent.
                DatabaseRegistrar.newComponent(container)
            }
            else -> {
                TransportRegistrar().components[0].factory.create(container)!!
            }
        }
    }

    /**
     * Changes only the scope that the callback receives.
     */
    override fun run(scope: IScope) {
        // Mode 2 clears the replay id to SentryId.EMPTY_ID. Every other mode installs a freshly
        // built PropagationContext, so later events on this scope no longer carry the previous
        // trace and span ids.
        when (mode) {
            2 -> scope.replayId = SentryId.EMPTY_ID // SessionCaptureStrategy.stop
            else -> scope.withPropagationContext { scope.propagationContext = PropagationContext() } // TracingUtils.startNewTrace
        }
    }
}
