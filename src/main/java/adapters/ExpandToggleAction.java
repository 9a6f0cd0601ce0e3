/*
 * Deferred action that, when invoked, sets the expanded flag on one report item and asks the
 * ReportAdapter to rebind that item's position.
 */
package adapters;

import kotlin.Unit;

import functions.DeferredAction;

import lanvovan.melravo._superapp.models.DataItemAduan;

public final class ExpandToggleAction implements DeferredAction {
    public final int mode;
    public final DataItemAduan item;
    public final ReportAdapter adapter;
    public final int position;

    public ExpandToggleAction(DataItemAduan dataItemAduan, ReportAdapter reportAdapter, int itemPosition, int expandMode) {
        this.mode = expandMode;
        this.item = dataItemAduan;
        this.adapter = reportAdapter;
        this.position = itemPosition;
    }

    // Mode 0 collapses the item, any other mode expands it
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.item.setExpanded(false);
                // Only this one position is refreshed, so the list rebinds just the changed row
                // with its new expanded state.
                this.adapter.notifyItemChanged(this.position);
                break;
            default:
                this.item.setExpanded(true);
                this.adapter.notifyItemChanged(this.position);
                break;
        }
        // Returns Unit so the action fits a Kotlin-style function returning no value.
        return Unit.INSTANCE;
    }
}
