package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.tasks.EmptyStateBinding
import lanvovan.melravo.R

/** The header/footer of a paged list: a failed page shows its error and a button that runs [retry]. */
class ListenerWrapper(private val retry: () -> Any) : LoadStateAdapter<ErrorViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ErrorViewHolder {
        val root = LinearLayout(parent.context)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(parent.context).inflate(R.layout.layout_empty_state, root, true)
        return ErrorViewHolder(EmptyStateBinding.bind(root), retry)
    }

    override fun onBindViewHolder(holder: ErrorViewHolder, loadState: LoadState) {
        val binding = holder.binding
        if (loadState is LoadState.Error) {
            binding.emptyLayout.visibility = View.VISIBLE
            binding.emptyText.text = loadState.error.message
            binding.emptyButton.setOnClickListener { holder.retry() }
        } else {
            binding.emptyLayout.visibility = View.GONE
        }
    }
}
