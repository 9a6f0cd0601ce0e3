/*
 * Minimal RecyclerView row holder that only wraps an already inflated view and keeps no binding.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderP extends RecyclerView.ViewHolder {
    public ViewHolderP(View view) {
        super(view);
    }
}
