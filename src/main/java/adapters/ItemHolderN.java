/*
 * Wraps a CaptureSessionState binding as a RecyclerView row without a listener, unlike
 * ItemHolderC, which also carries one.
 */
package adapters;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import capture.CaptureSessionState;

public final class ItemHolderN extends RecyclerView.ViewHolder {
    public final CaptureSessionState binding;

    public ItemHolderN(CaptureSessionState captureSessionState) {
        // The cast throws ClassCastException when the root is not a LinearLayout.
        super((LinearLayout) captureSessionState.root);
        this.binding = captureSessionState;
    }
}
