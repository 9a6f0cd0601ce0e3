/*
 * Row holder for an already inflated view that also keeps a reference to the ListenerWrapper that
 * created it.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderG0 extends RecyclerView.ViewHolder {
    /**
     * Lets bind code reach the owning ListenerWrapper through the holder.
     */
    public final ListenerWrapper owner;

    public ViewHolderG0(ListenerWrapper listenerWrapper, View view) {
        super(view);
        this.owner = listenerWrapper;
    }
}
