// Stands for media3-common's private cue bundling members: the bundle keys of Cue, CustomSpanBundler, RubySpan,
// TextEmphasisSpan and VoiceSpan, Cue's private constructor and CustomSpanBundler.spanToBundle (same keys and values).
package androidx.media3.common.text

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Layout
import android.text.Spanned
import androidx.media3.common.util.Util

object CueBundling {
    val FIELD_TEXT: String = Util.intToStringMaxRadix(0)
    val FIELD_CUSTOM_SPANS: String = Util.intToStringMaxRadix(17)
    val FIELD_TEXT_ALIGNMENT: String = Util.intToStringMaxRadix(1)
    val FIELD_MULTI_ROW_ALIGNMENT: String = Util.intToStringMaxRadix(2)
    val FIELD_BITMAP_PARCELABLE: String = Util.intToStringMaxRadix(3)
    val FIELD_BITMAP_BYTES: String = Util.intToStringMaxRadix(18)
    val FIELD_LINE: String = Util.intToStringMaxRadix(4)
    val FIELD_LINE_TYPE: String = Util.intToStringMaxRadix(5)
    val FIELD_LINE_ANCHOR: String = Util.intToStringMaxRadix(6)
    val FIELD_POSITION: String = Util.intToStringMaxRadix(7)
    val FIELD_POSITION_ANCHOR: String = Util.intToStringMaxRadix(8)
    val FIELD_TEXT_SIZE_TYPE: String = Util.intToStringMaxRadix(9)
    val FIELD_TEXT_SIZE: String = Util.intToStringMaxRadix(10)
    val FIELD_SIZE: String = Util.intToStringMaxRadix(11)
    val FIELD_BITMAP_HEIGHT: String = Util.intToStringMaxRadix(12)
    val FIELD_WINDOW_COLOR: String = Util.intToStringMaxRadix(13)
    val FIELD_WINDOW_COLOR_SET: String = Util.intToStringMaxRadix(14)
    val FIELD_VERTICAL_TYPE: String = Util.intToStringMaxRadix(15)
    val FIELD_SHEAR_DEGREES: String = Util.intToStringMaxRadix(16)
    val FIELD_Z_INDEX: String = Util.intToStringMaxRadix(19)

    // CustomSpanBundler
    val SPAN_START_INDEX: String = Util.intToStringMaxRadix(0)
    val SPAN_END_INDEX: String = Util.intToStringMaxRadix(1)
    val SPAN_FLAGS: String = Util.intToStringMaxRadix(2)
    val SPAN_TYPE: String = Util.intToStringMaxRadix(3)
    val SPAN_PARAMS: String = Util.intToStringMaxRadix(4)

    // RubySpan, TextEmphasisSpan, VoiceSpan
    val RUBY_TEXT: String = Util.intToStringMaxRadix(0)
    val RUBY_POSITION: String = Util.intToStringMaxRadix(1)
    val EMPHASIS_MARK_SHAPE: String = Util.intToStringMaxRadix(0)
    val EMPHASIS_MARK_FILL: String = Util.intToStringMaxRadix(1)
    val EMPHASIS_POSITION: String = Util.intToStringMaxRadix(2)
    val VOICE_NAME: String = Util.intToStringMaxRadix(0)

    /** Cue's private all-fields constructor, through its Builder. */
    fun newCue(
        text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?, bitmap: Bitmap?,
        line: Float, lineType: Int, lineAnchor: Int, position: Float, positionAnchor: Int, textSizeType: Int,
        textSize: Float, size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int,
        verticalType: Int, shearDegrees: Float, zIndex: Int
    ): Cue {
        val builder = Cue.Builder().setTextAlignment(textAlignment).setMultiRowAlignment(multiRowAlignment)
            .setLine(line, lineType).setLineAnchor(lineAnchor).setPosition(position).setPositionAnchor(positionAnchor)
            .setTextSize(textSize, textSizeType).setSize(size).setBitmapHeight(bitmapHeight).setWindowColor(windowColor)
            .setVerticalType(verticalType).setShearDegrees(shearDegrees).setZIndex(zIndex)
        if (text != null) builder.setText(text)
        if (bitmap != null) builder.setBitmap(bitmap)
        if (!windowColorSet) builder.clearWindowColor()
        return builder.build()
    }

    fun spanToBundle(spanned: Spanned, span: Any, type: Int, params: Bundle?): Bundle = Bundle().apply {
        putInt(SPAN_START_INDEX, spanned.getSpanStart(span))
        putInt(SPAN_END_INDEX, spanned.getSpanEnd(span))
        putInt(SPAN_FLAGS, spanned.getSpanFlags(span))
        putInt(SPAN_TYPE, type)
        if (params != null) putBundle(SPAN_PARAMS, params)
    }
}
