/*
 * One click listener class serves three controls of the delete-account screen, and the index given
 * at construction picks which. Index 0 goes back through the activity's back-press dispatcher, 1
 * opens a confirmation dialog, and any other value finishes the activity. The dialog's positive
 * button gets a DialogPositiveClick built from the clicked view, and its negative button a
 * DeleteAccountDialogListener. What happens after the user chooses is decided in those listeners.
 */
package app.auth;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;

import lanvovan.melravo.R;
import lanvovan.melravo._superapp.activities.DeleteAccountActivity;

import listeners.DialogPositiveClick;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class DeleteAccountClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction and picks the branch in onClick. Its range is not checked, so
     * any unknown value falls through to finish.
     */
    public final int index;
    public final DeleteAccountActivity activity;

    public DeleteAccountClickListener(DeleteAccountActivity deleteAccountActivity, int i) {
        this.index = i;
        this.activity = deleteAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        DeleteAccountActivity ctx = this.activity;
        switch (i) {
            case 0:
                int defaultFlag = DeleteAccountActivity.DEFAULT_FLAG;
                // Going through the dispatcher, rather than finishing directly, lets any back
                // callbacks registered on the activity run first.
                ctx.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                int confirmFlag = DeleteAccountActivity.DEFAULT_FLAG;

                // The clicked view is passed in, so the positive action can reach the control that
                // opened the dialog.
                DialogPositiveClick positiveClick = new DialogPositiveClick(ctx, view, 1);

                DeleteAccountDialogListener negativeClick =
                        new DeleteAccountDialogListener(ctx, 0);

                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(ctx, R.style.AlertDialogCustom);

                // Cancelable, so back dismisses the dialog without calling either button listener.
                builder.setCancelable(true);
                builder.setTitle("Apakah Anda yakin ingin menghapus akun Anda?");
                builder.setMessage("Tindakan ini tidak bisa dibatalkan dan semua data Anda akan hilang permanen.");
                builder.setPositiveButton("OKE", positiveClick);
                builder.setNegativeButton("BATAL", negativeClick);

                // The title and message views exist only once the dialog is shown, so the
                // recoloring below must come after show().
                AlertDialog dialog = builder.show();

                TextView tvTitle = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                if (tvTitle != null) {
                    // Uses the theme's colorOnSurface, falling back to black for the title and
                    // gray for the message when the attribute does not resolve. The null checks
                    // skip recoloring if the layout lacks either view.
                    int colorOnSurface = MaterialColors.getColor(ctx, R.attr.colorOnSurface, Color.BLACK);
                    tvTitle.setTextColor(colorOnSurface);
                }

                TextView tvMessage = dialog.findViewById(android.R.id.message);
                if (tvMessage != null) {
                    int colorOnSurface2 = MaterialColors.getColor(ctx, R.attr.colorOnSurface, Color.GRAY);
                    tvMessage.setTextColor(colorOnSurface2);
                }
                break;
            default:
                int finishFlag = DeleteAccountActivity.DEFAULT_FLAG;
                // Reached for every index other than 0 and 1.
                ctx.finish();
        }
    }
}
