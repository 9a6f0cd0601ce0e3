package adapters

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.tasks.EmptyStateBinding

import app.callbacks.CameraUtilsCompanion

class ErrorViewHolder(
    val binding: EmptyStateBinding,
    val retry: CameraUtilsCompanion
) : RecyclerView.ViewHolder(binding.root as LinearLayout)
