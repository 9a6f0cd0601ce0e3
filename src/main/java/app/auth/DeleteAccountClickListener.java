package app.auth;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import themes.ThemeColors;

import lanvovan.melravo.R;
import lanvovan.melravo._superapp.activities.DeleteAccountActivity;

import listeners.DialogPositiveClick;
import dialogs.AlertDialogBuilder;
import alerts.AlertParams;
import alerts.DialogController;

public final class DeleteAccountClickListener implements View.OnClickListener {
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
                ctx.getOnBackPressedDispatcher().b();
                break;
            case 1:
                int confirmFlag = DeleteAccountActivity.DEFAULT_FLAG;

                DialogPositiveClick positiveClick = new DialogPositiveClick(ctx, view, 1);

                DeleteAccountDialogListener negativeClick =
                        new DeleteAccountDialogListener(ctx, 0);

                AlertDialogBuilder builder = new AlertDialogBuilder(ctx, R.style.AlertDialogCustom);

                AlertParams params = builder.params;
                params.cancelable = true;
                builder.setTitle("Apakah Anda yakin ingin menghapus akun Anda?");
                params.message = "Tindakan ini tidak bisa dibatalkan dan semua data Anda akan hilang permanen.";
                builder.setPositiveButton("OKE", positiveClick);
                builder.setNegativeButton("BATAL", negativeClick);

                DialogController controller = builder.show().controller;

                TextView tvTitle = controller.titleView;
                if (tvTitle != null) {
                    int colorOnSurface = ThemeColors.resolveColor(ctx, R.attr.colorOnSurface, Color.BLACK);
                    tvTitle.setTextColor(colorOnSurface);
                }

                TextView tvMessage = controller.messageView;
                if (tvMessage != null) {
                    int colorOnSurface2 = ThemeColors.resolveColor(ctx, R.attr.colorOnSurface, Color.GRAY);
                    tvMessage.setTextColor(colorOnSurface2);
                }
                break;
            default:
                int finishFlag = DeleteAccountActivity.DEFAULT_FLAG;
                ctx.finish();
        }
    }
}
