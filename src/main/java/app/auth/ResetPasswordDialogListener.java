/*
 * Closes ResetPasswordActivity on a dialog button tap, whatever index it was built with or button
 * was pressed.
 */
package app.auth;

import android.content.DialogInterface;

import lanvovan.melravo._superapp.activities.ResetPasswordActivity;

public final class ResetPasswordDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final ResetPasswordActivity activity;

    public ResetPasswordDialogListener(ResetPasswordActivity resetPasswordActivity, int i) {
        this.index = i;
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // All three branches call the same finish(), so the index changes nothing here.
        switch (this.index) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                this.activity.finish();
                break;
            default:
                this.activity.finish();
        }
    }
}
