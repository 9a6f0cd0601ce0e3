/*
 * Ties one text field to a coroutine producer of strings by attaching a watcher built around that
 * producer.
 */
package app.search

import android.widget.EditText
import app.map.SearchTextWatcher
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SearchTextWatcherCollector(private val editText: EditText) {
    suspend fun collect(producer: ProducerScope<String>) {
        val textWatcher = SearchTextWatcher(producer, 2)
        editText.addTextChangedListener(textWatcher)
        // Suspends until the producer's channel closes, then detaches the watcher so later edits
        // no longer reach it.
        producer.awaitClose { editText.removeTextChangedListener(textWatcher) }
    }
}
