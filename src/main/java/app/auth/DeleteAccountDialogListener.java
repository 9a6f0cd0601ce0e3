/*
 * Handles DeleteAccountActivity dialog button taps; every index closes the activity, whichever
 * button was pressed.
 */
package app.auth;

import android.app.Activity;
import android.content.DialogInterface;

import lanvovan.melravo._superapp.activities.DeleteAccountActivity;

public final class DeleteAccountDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final DeleteAccountActivity activity;

    public DeleteAccountDialogListener(DeleteAccountActivity deleteAccountActivity, int i) {
        this.index = i;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity context = this.activity;
        // The button argument i is ignored; cases 0, 1 and default all call finish().
        switch (this.index) {
            case 0:
                int defaultFlag = DeleteAccountActivity.DEFAULT_FLAG;
                context.finish();
                break;
            case 1:
                context.finish();
                break;
            default:
                context.finish();
        }
    }
}
