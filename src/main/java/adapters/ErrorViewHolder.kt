/*
 * Bundles an empty-state binding, whose root must be a LinearLayout, with a retry callback for
 * that row.
 */
package adapters

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.tasks.EmptyStateBinding

class ErrorViewHolder(
    val binding: EmptyStateBinding,
    val retry: () -> Any
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
