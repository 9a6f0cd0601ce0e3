/*
 * Shows CommentItem rows in a RecyclerView, with the DiffUtil callback supplied by the caller
 * deciding which rows changed when a new list is submitted.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import lanvovan.melravo._superapp.models.CommentItem
import lanvovan.melravo.databinding.ItemCommentBinding

class CommentAdapter(diffCallback: DiffUtil.ItemCallback<CommentItem>) :
    ListAdapter<CommentItem, CommentViewHolder>(diffCallback) {
    /**
     * attachToRoot is false because the RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return CommentViewHolder(
            ItemCommentBinding.inflate(
                inflater, parent, false
            )
        )
    }

    /**
     * Name, date and comment text are copied straight into the three TextViews, so the date is
     * shown exactly as stored, with no formatting.
     */
    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.tvName.text = item.namaLengkap
        binding.tvTime.text = item.tanggal
        binding.tvComment.text = item.isiKomentar
    }
}
