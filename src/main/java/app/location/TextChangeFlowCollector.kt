package app.location

import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

// Emits the text of the edit text while the flow is collected and detaches the watcher once it closes.
internal class TextChangeFlowCollector(
    private val editText: EditText
) : suspend (ProducerScope<String>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<String>) {
        val watcher = ChannelTextWatcher(scope, 0)
        editText.addTextChangedListener(watcher)
        scope.awaitClose { editText.removeTextChangedListener(watcher) }
    }
}
