package adapters

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.tasks.EmptyStateBinding

import functions.DeferredAction

class ErrorViewHolder(
    val binding: EmptyStateBinding,
    val retry: () -> Any
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
