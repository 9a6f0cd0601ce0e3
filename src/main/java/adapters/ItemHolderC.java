/*
 * Row holder that keeps a CaptureSessionState binding together with a PopularItemListener, so the
 * bind code can read both from one holder.
 */
package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import capture.CaptureSessionState;

public final class ItemHolderC extends RecyclerView.ViewHolder {
    public final CaptureSessionState binding;
    public final PopularItemListener listener;

    public ItemHolderC(CaptureSessionState captureSessionState, PopularItemListener popularItemListener) {
        // The cast throws ClassCastException when the root is not a LinearLayout.
        super((LinearLayout) captureSessionState.root);
        this.binding = captureSessionState;
        // The listener is fixed when the holder is created and is kept when the holder is recycled
        // and rebound.
        this.listener = popularItemListener;
    }
}
