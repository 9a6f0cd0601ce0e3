/*
 * Adapts one integer mode, fixed at construction, into many library callback interfaces, so a
 * single class can stand in for window-inset listeners, database functions, Crashlytics
 * serializers and Task continuations. Each callback either branches on mode or ignores it.
 * onApplyWindowInsets picks a padding rule, apply picks between returning Unit, reading transport
 * contexts from SQLite and turning a report into JSON bytes, and then picks how to finish a Task.
 * No state is shared between calls beyond mode, so the same instance can be reused freely.
 */
package app.firebase

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.util.Listener
import com.google.firebase.firestore.util.Util
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import java.nio.charset.Charset
import io.grpc.ClientCall
import androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreFunction
import com.google.firebase.components.ComponentFactory
import com.google.firebase.firestore.util.Function as FirestoreFunction
import com.google.common.base.Function as GuavaFunction
import com.google.firebase.crashlytics.internal.Logger
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform
import com.google.firebase.components.ComponentContainer

/**
 * Only apply, then and onApplyWindowInsets branch on mode; create, onSuccess, onValue and evaluate
 * behave the same for every mode.
 */
class MultiplexedCallback(val mode: Int) : Continuation<Any?, Any?>,

    FramePredicate,
    Transformer<Any?, Any?>,
    EventStoreFunction<Any?, Any?>,
    ComponentFactory<Any?>,
    Listener<Any?>,
    OnSuccessListener<Any?>,
    FirestoreFunction<Any?, Any?>,
    GuavaFunction<Any?, Any?>,
    OnApplyWindowInsetsListener {

    /**
     * Only mode is kept; ref is not stored.
     */
    constructor(ref: Any?, mode: Int) : this(mode)

    /**
     * Replaces any existing padding with the system bar insets on all four sides, keeping content
     * clear of the status and navigation bars.
     */
    private fun View.setInsetsPadding(insets: WindowInsetsCompat) {
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).run { setPadding(left, top, right, bottom) }
    }

    private fun View.setImePadding(insets: WindowInsetsCompat) {
        insets.run {
            // First get insets for the IME
            val ime = getInsets(WindowInsetsCompat.Type.ime())
            // Now combine them to pad to the IME
            val base = getInsets(WindowInsetsCompat.Type.systemBars())
            // With the keyboard open, say ime.bottom is 800 and the navigation bar is 48, the
            // bottom padding becomes 800; with it closed, ime.bottom is 0 and the padding falls
            // back to 48.
            val bottom = if (ime.bottom > 0) ime.bottom else base.bottom // bottom
            setPadding(base.left, base.top, base.right, bottom) // left top right bottom pad
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Mode 20 pads only the top by the status bar height and zeroes the other sides; 19, 21,
        // 22, 23 and 26 use system bars; every other mode follows the keyboard. Insets are
        // returned unconsumed in each branch, so child views still receive them.
        return when (mode) {
            19 -> { v.setInsetsPadding(insets) ; insets }
            20 -> { v.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0) ; insets }
            21 -> { v.setInsetsPadding(insets) ; insets }
            22 -> { v.setInsetsPadding(insets) ; insets }
            23 -> { v.setInsetsPadding(insets) ; insets }
            24 -> { v.setImePadding(insets) ; insets }
            25 -> { v.setImePadding(insets) ; insets }
            26 -> { v.setInsetsPadding(insets) ; insets }
            27 -> { v.setImePadding(insets) ; insets }
            28 -> { v.setImePadding(insets) ; insets }
            else -> { v.setImePadding(insets) ; insets }
        }
    }

    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return false
    }

    override fun apply(input: Any?): Any? {
        return when (mode) {
            1 -> { val v = input as Void?; Unit }
            // A cast failure here throws ClassCastException if the input is not a SQLiteDatabase.
            2 -> { val db = input as SQLiteDatabase;
                // Find all of the distinct context IDs in the events table.
                val query = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e" + " WHERE e.context_id = t._id"
                // The query has no placeholders, so the selection arguments are empty.
                val inputCursor = db.rawQuery(query, arrayOf<String>())
                // Consume each row in the cursor; the while loop advances through each row.
                val contexts = mutableListOf<Any>()
                try {
                    // Produce a transport context for each row.
                    while (inputCursor.moveToNext()) {
                        val transportContext = TransportContext.builder()
                        transportContext.setBackendName(inputCursor.getString(1))
                        // Column indexes follow the SELECT order: 0 is _id and is not read, 1
                        // backend_name, 2 priority, 3 extras.
                        transportContext.setPriority(PriorityMapping.valueOf(inputCursor.getInt(2))) // Priority
                        val blob = inputCursor.getString(3)
                        // A NULL extras column stays null; otherwise the stored Base64 text is
                        // decoded back to bytes.
                        transportContext.setExtras(if (blob == null) {
                            null
                        } else {
                            Base64.decode(blob, Base64.DEFAULT)
                        })
                        contexts.add(transportContext.build())
                    }
                } finally {
                    // Closing in finally releases the cursor even when building a row throws, for
                    // example if Base64.decode rejects malformed text.
                    inputCursor.close()
                }
                // The result is an empty list when no events exist.
                contexts
            }
            else -> {
                val event = input as CrashlyticsReport;
                // Any mode other than 1 or 2 treats the input as a Crashlytics report and returns
                // the UTF-8 bytes of its JSON form.
                CrashlyticsReportJsonTransform().reportToJson(event).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return FirestoreRegistrar.newComponent(container)
    }

    /**
     * The input must be a gRPC ClientCall; halfClose tells the server that no more messages will
     * be sent on it.
     */
    override fun onSuccess(any: Any?) {
        (any as ClientCall<*, *>).halfClose()
    }

    override fun onValue(any: Any?) {
        FirestoreClient.onAppCheckTokenChanged(any as String)
    }

    @Throws(FirebaseFirestoreException::class)
    override fun then(task: Task<Any?>): Any? {
        // Modes 5 and 7 hand the finished task to Firestore helpers, mode 0 handles a Crashlytics
        // enqueue result, and any other mode goes to Util.voidErrorTransformer.
        return when (mode) {
            0 -> task.run {
                if (isSuccessful) {
                    val report = result as CrashlyticsReportWithSessionId
                    Logger.getLogger().d("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    // Once the report is enqueued, the result is true whether or not its file was
                    // deleted; a failed delete only logs a warning.
                    report.reportFile.let {
                        val deleted = it.delete()
                        if (deleted) {
                            Logger.getLogger().d("Deleted report file: " + it.path)
                            true
                        } else {
                            Logger.getLogger().w("Crashlytics could not delete report file: " + it.path, null)
                            true
                        }
                    }
                } else {
                    // A failed enqueue logs the task's exception and yields false as the
                    // continuation result.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", exception)
                    false
                }
            }
            5 -> FirestoreClient.documentFromCache(task)
            7 -> Transaction.commitResult(task)
            else -> Util.voidErrorTransformer(task)
        }
    }
}
