package app.location

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

/** Sends each change of a search field's text into the flow that watches it. */
class ChannelTextWatcher(private val scope: ProducerScope<String>, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        scope.trySend(s?.toString() ?: "")
    }
}
