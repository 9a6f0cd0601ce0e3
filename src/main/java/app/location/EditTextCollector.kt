package app.location

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.c_2
import app.flow2.W_2
import x.CaptureSessionState

// Loads search results for every query typed into the edit text; a blank query also hides the loading and empty views
internal suspend fun collectEditText(
    fragment: ReportStepFragment,
    binding: CaptureSessionState
) {
    val editText = binding.d as EditText
    val queries = W_2.j(W_2.f<String> {
        val watcher = QueryTextWatcher(this, 1)
        editText.addTextChangedListener(watcher)
        c_2.a(this) { editText.removeTextChangedListener(watcher) }
    })
    W_2.h(queries) { query: String ->
        if (query.isBlank()) {
            fragment.helper.loadSearch(fragment.requireContext(), "")
            (binding.b as ProgressBar).visibility = View.GONE
            (binding.e as TextView).visibility = View.GONE
        } else {
            fragment.helper.loadSearch(fragment.requireContext(), query)
        }
    }
}
