package app.auth;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;

import lanvovan.melravo.R;
import lanvovan.melravo._superapp.activities.DeleteAccountActivity;

import listeners.DialogPositiveClick;
import alerts.AlertDialogBuilder;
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
                ctx.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                int confirmFlag = DeleteAccountActivity.DEFAULT_FLAG;

                DialogPositiveClick positiveClick = new DialogPositiveClick(ctx, view, 1);

                DeleteAccountDialogListener negativeClick =
                        new DeleteAccountDialogListener(ctx, 0);

                AlertDialogBuilder builder = new AlertDialogBuilder(ctx, R.style.AlertDialogCustom);

                AlertParams params = builder.getParams();
                params.setCancelable(true);
                builder.setTitle("Apakah Anda yakin ingin menghapus akun Anda?");
                params.setMessage("Tindakan ini tidak bisa dibatalkan dan semua data Anda akan hilang permanen.");
                builder.setPositiveButton("OKE", positiveClick);
                builder.setNegativeButton("BATAL", negativeClick);

                DialogController controller = builder.show().getController();

                TextView tvTitle = controller.getTitleView();
                if (tvTitle != null) {
                    int colorOnSurface = MaterialColors.getColor(ctx, R.attr.colorOnSurface, Color.BLACK);
                    tvTitle.setTextColor(colorOnSurface);
                }

                TextView tvMessage = controller.getMessageView();
                if (tvMessage != null) {
                    int colorOnSurface2 = MaterialColors.getColor(ctx, R.attr.colorOnSurface, Color.GRAY);
                    tvMessage.setTextColor(colorOnSurface2);
                }
                break;
            default:
                int finishFlag = DeleteAccountActivity.DEFAULT_FLAG;
                ctx.finish();
        }
    }
}
