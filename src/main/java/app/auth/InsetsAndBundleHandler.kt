package app.auth

import J0.t_2
import J0.y0_2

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
import io.sentry.android.replay.capture.SessionCaptureStrategy
import io.sentry.util.HintUtils
import io.sentry.util.LazyEvaluator
import io.sentry.util.TracingUtils

import r1.b_2
import r1.d_2
import r1.e_2
import r1.g_2
import r1.h_2
import r1.i_2

import java.io.ByteArrayOutputStream
import java.util.ArrayList

class InsetsAndBundleHandler(val mode: Int) :
    t_2,
    ScopeCallback,
    D5.h_2,
    e2.g_2,
    HintUtils.SentryHintFallback,
    HintUtils.SentryConsumer<Any>,
    LazyEvaluator.Evaluator<Any>,
    U5.f_2 {

    override fun V(v: View, insets: y0_2): y0_2 {
        when (mode) {
            0 -> {
                val sd = ResetPasswordActivity.defaultValue
                val typeMask = insets.a
                val bot = typeMask.f(8)
                val newMask = typeMask.f(519)
                v.setPadding(
                    newMask.a,
                    newMask.b,
                    newMask.c,
                    if (bot.d > 0) bot.d else newMask.d
                )
                return insets
            }

            1 -> {
                val dVal = VerifyDeleteActivity.defaultValue
                val typeMask = insets.a
                val bot = typeMask.f(8)
                val newMask = typeMask.f(519)
                v.setPadding(
                    newMask.a,
                    newMask.b,
                    newMask.c,
                    if (bot.d > 0) bot.d else newMask.d
                )
                return insets
            }

            10 -> {
                val iv = DetailNewsActivity.initialValue
                val res = insets.a.f(519)
                v.setPadding(
                    res.a,
                    res.b,
                    res.c,
                    res.d
                )
                return insets
            }

            11 -> {
                val d = NewsActivity.defaultValue
                val m = insets.a.f(519)
                v.setPadding(m.a, m.b, m.c, m.d)
                return insets
            }

            12 -> {
                val iv = StreamActivity.defaultValue
                val m = insets.a.f(1)
                v.setPadding(0, m.b, 0, 0)
                return insets
            }

            13 -> {
                val rc = StreamAllActivity.REQUEST_CODE
                val mask = insets.a.f(519)
                v.setPadding(mask.a, mask.b, mask.c, mask.d)
                return insets
            }

            17 -> {
                val gb = MyReportActivity.REQUEST_CODE
                val ti = insets.a
                val bot = ti.f(8)
                val sb = ti.f(519)
                v.setPadding(
                    sb.a,
                    sb.b,
                    sb.c,
                    if (bot.d > 0) bot.d else sb.d
                )
                return insets
            }

            18 -> {
                val rc = AlbeVanActivity.DEFAULT_CODE
                val mask = insets.a
                val bot = mask.f(8)
                val res = mask.f(519)
                v.setPadding(
                    res.a,
                    res.b,
                    res.c,
                    if (bot.d > 0) bot.d else res.d
                )
                return insets
            }

            19 -> {
                val dr = ReportAddActivity.DEFAULT_CODE
                val ti = insets.a
                val bot = ti.f(8)
                val sb = ti.f(519)
                v.setPadding(
                    sb.a,
                    sb.b,
                    sb.c,
                    if (bot.d > 0) bot.d else sb.d
                )
                return insets
            }

            20 -> {
                val initialV = ReportAddSimpleActivity.initialValue
                val ti = insets.a
                val bot = ti.f(8)
                val sb = ti.f(519)
                v.setPadding(
                    sb.a,
                    sb.b,
                    sb.c,
                    if (bot.d > 0) bot.d else sb.d
                )
                return insets
            }

            21 -> {
                val defV = ReportDetailActivity.defaultValue
                val mask = insets.a
                val bot = mask.f(8)
                val res = mask.f(519)
                v.setPadding(
                    res.a,
                    res.b,
                    res.c,
                    if (bot.d > 0) bot.d else res.d
                )
                return insets
            }

            22 -> {
                val dv = ReportHomeActivity.defaultCode
                val typeMask = insets.a
                val bot = typeMask.f(8)
                val newMask = typeMask.f(519)
                v.setPadding(
                    newMask.a,
                    newMask.b,
                    newMask.c,
                    if (bot.d > 0) bot.d else newMask.d
                )
                return insets
            }

            27 -> {
                val dv = SearchActivity.defaultValue
                val im = insets.a.f(519)
                v.setPadding(
                    im.a,
                    im.b,
                    im.c,
                    im.d
                )
                return insets
            }

            else -> {
                val dv = BloodActivity.defaultValue
                val m = insets.a.f(1)
                v.setPadding(0, m.b, 0, 0)
                return insets
            }
        }
    }

    override fun apply_2(t: Any?): Any? {
        when (mode) {
            8 -> {
                return t as k2.p_2?
            }
            14 -> {
                val bundle = t as Bundle
                var text = bundle.getCharSequence(b_2.s)?.let { text ->
                    val spans = bundle.getParcelableArrayList<Bundle>(b_2.t)
                    if (spans != null) {
                        val spannable = SpannableString.valueOf(text)
                        for (span in spans) {
                            val start = span.getInt(d_2.a)
                            val end = span.getInt(d_2.b)
                            val flags = span.getInt(d_2.c)
                            val type = span.getInt(d_2.d, -1)
                            val spanInfo = span.getBundle(d_2.e)
                            if (type == 1) {
                                val info = spanInfo!!.run {
                                    g_2(
                                        getString(g_2.c)!!,
                                        getInt(g_2.d)
                                    )
                                }
                                spannable.setSpan(info, start, end, flags)
                            } else if (type == 2) {
                                spannable.setSpan(
                                    spanInfo!!.run {
                                        h_2(
                                            getInt(h_2.d),
                                            getInt(h_2.e),
                                            getInt(h_2.f)
                                        )
                                    },
                                    start,
                                    end,
                                    flags
                                )
                            } else if (type == 3) {
                                spannable.setSpan(e_2(), start, end, flags)
                            } else if (type == 4) {
                                val info = spanInfo!!.run {
                                    i_2(getString(i_2.b)!!)
                                }
                                spannable.setSpan(info, start, end, flags)
                            }
                        }
                        spannable
                    } else {
                        text
                    }
                }

                val textAlignment = bundle.getSerializable(b_2.u) as Layout.Alignment?
                val multilineTextAlignment = bundle.getSerializable(b_2.v) as Layout.Alignment?
                // A cue with a bitmap carries no text
                var bitmap = bundle.getParcelable<Parcelable>(b_2.w) as Bitmap?
                if (bitmap == null) {
                    val bytes = bundle.getByteArray(b_2.x)
                    if (bytes != null) {
                        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        text = null
                    }
                } else {
                    text = null
                }
                val line = if (bundle.containsKey(b_2.y) && bundle.containsKey(b_2.z)) {
                    bundle.getFloat(b_2.y) to bundle.getInt(b_2.z)
                } else {
                    -Float.MAX_VALUE to Int.MIN_VALUE
                }
                val position = if (bundle.containsKey(b_2.A)) {
                    bundle.getInt(b_2.A)
                } else {
                    Int.MIN_VALUE
                }
                val positionAnchor = if (bundle.containsKey(b_2.B)) {
                    bundle.getFloat(b_2.B)
                } else {
                    -Float.MAX_VALUE
                }
                val size = if (bundle.containsKey(b_2.C)) {
                    bundle.getInt(b_2.C)
                } else {
                    Int.MIN_VALUE
                }
                val textSize = if (bundle.containsKey(b_2.E) && bundle.containsKey(b_2.D)) {
                    bundle.getFloat(b_2.E) to bundle.getInt(b_2.D)
                } else {
                    -Float.MAX_VALUE to Int.MIN_VALUE
                }
                val horizontalMargin = if (bundle.containsKey(b_2.F)) {
                    bundle.getFloat(b_2.F)
                } else {
                    -Float.MAX_VALUE
                }
                val size2 = if (bundle.containsKey(b_2.G)) {
                    bundle.getFloat(b_2.G)
                } else {
                    -Float.MAX_VALUE
                }
                val hasWindowColorKey = bundle.containsKey(b_2.H)
                val windowColor = if (hasWindowColorKey) {
                    bundle.getInt(b_2.H)
                } else {
                    Color.BLACK
                }
                val hasWindowColor = bundle.getBoolean(b_2.I, false) &&
                        hasWindowColorKey
                val int = if (bundle.containsKey(b_2.J)) {
                    bundle.getInt(b_2.J)
                } else {
                    Int.MIN_VALUE
                }
                val float = if (bundle.containsKey(b_2.K)) {
                    bundle.getFloat(b_2.K)
                } else {
                    0f
                }
                val int2 = if (bundle.containsKey(b_2.L)) {
                    bundle.getInt(b_2.L)
                } else {
                    0
                }

                return b_2(
                    text, textAlignment, multilineTextAlignment, bitmap, line.first,
                    line.second, position, positionAnchor, size, textSize.second, textSize.first,
                    horizontalMargin, size2, hasWindowColor, windowColor, int, float, int2
                )
            }
            15 -> {
                val instance = t as b_2
                val bitmap = instance.d
                val bundle = Bundle().apply {
                    instance.a?.let { cs ->
                        putCharSequence(b_2.s, cs)
                        (cs as? Spanned)?.let { spanned ->
                            val spans = ArrayList<Bundle>()

                            fun addSpan(
                                span: Any,
                                type: Int,
                                extraBundle: Bundle?
                            ) {
                                spans.add(
                                    d_2.a(spanned, span, type, extraBundle)
                                )
                            }

                            for (span in spanned.getSpans(0, spanned.length, g_2::class.java)) {
                                val extraBundle = Bundle().apply {
                                    putString(g_2.c, span.a)
                                    putInt(g_2.d, span.b)
                                }
                                addSpan(span, 1, extraBundle)
                            }
                            for (span in spanned.getSpans(0, spanned.length, h_2::class.java)) {
                                val extraBundle = Bundle().apply {
                                    putInt(h_2.d, span.a)
                                    putInt(h_2.e, span.b)
                                    putInt(h_2.f, span.c)
                                }
                                addSpan(span, 2, extraBundle)
                            }
                            for (span in spanned.getSpans(0, spanned.length, e_2::class.java)) {
                                addSpan(span, 3, null)
                            }
                            for (span in spanned.getSpans(0, spanned.length, i_2::class.java)) {
                                val extraBundle = Bundle().apply {
                                    putString(i_2.b, span.a)
                                }
                                addSpan(span, 4, extraBundle)
                            }

                            if (spans.isNotEmpty()) {
                                putParcelableArrayList(b_2.t, spans)
                            }
                        }
                    }

                    putSerializable(b_2.u, instance.b)
                    putSerializable(b_2.v, instance.c)

                    putFloat(b_2.y, instance.e)
                    putInt(b_2.z, instance.f)
                    putInt(b_2.A, instance.g)
                    putFloat(b_2.B, instance.h)
                    putInt(b_2.C, instance.i)
                    putInt(b_2.D, instance.n)
                    putFloat(b_2.E, instance.o)
                    putFloat(b_2.F, instance.j)
                    putFloat(b_2.G, instance.k)
                    putBoolean(b_2.I, instance.l)
                    putInt(b_2.H, instance.m)
                    putInt(b_2.J, instance.p)
                    putFloat(b_2.K, instance.q)
                    putInt(b_2.L, instance.r)

                    bitmap?.let {
                        val bytesOutputStream = ByteArrayOutputStream()
                        val success =
                            it.compress(Bitmap.CompressFormat.PNG, 0, bytesOutputStream)
                        s1.a_2.i(success)

                        putByteArray(b_2.x, bytesOutputStream.toByteArray())
                    }
                }
                return bundle
            }
            16 -> {
                val absoluteStartPosMs = (t as n2.a_2).b
                return if (absoluteStartPosMs == -9223372036854775807L) 0L else absoluteStartPosMs
            }

            26 -> {
                val utf8 = t as p1.p_2
                return "${utf8.a}: ${utf8.b}"
            }
            else -> {
                return (t as b_2).r
            }
        }
    }

    override fun a(n: Int, A: Int, B: Int, C: Int, D: Int): Boolean {
        return (A == 67 && B == 79 && C == 77 && (D ==
                77 || n == 2)) || (A == 77 && B == 76 && C == 76 && (D ==
                84 || n == 2))
    }

    override fun accept(it: Any) {
        HintUtils.d(it)
    }

    override fun accept(it: Any?, typeHint: Class<*>) {
        HintUtils.c(it, typeHint)
    }

    override fun evaluate(): Any {
        return SentryUUID.generateSentryId()
    }

    override fun g(container: E6.w_2): Any {
        return when (mode) {
            23 -> {
                val vt = TransportRegistrar.c(container)
                vt
            }
            24 -> {
                val vt = TransportRegistrar.b(container)
                vt
            }
            9 -> {
                DatabaseRegistrar.a(container)
            }
            else -> {
                TransportRegistrar.a(container)
            }
        }
    }

    override fun run(scope: IScope) {
        when (mode) {
            2 -> SessionCaptureStrategy.c(scope)
            else -> TracingUtils.f(scope)
        }
    }
}
