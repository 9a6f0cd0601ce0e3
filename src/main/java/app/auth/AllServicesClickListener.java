/*
 * Routes taps to an AllServicesActivity action picked by the index fixed at construction: 0 goes
 * back, 1 opens search, and any other value refreshes the activity.
 */
package app.auth;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import lanvovan.melravo._superapp.activities.AllServicesActivity;
import lanvovan.melravo._superapp.activities.search.SearchActivity;

public final class AllServicesClickListener implements View.OnClickListener {
    public final int index;
    public final AllServicesActivity activity;

    public AllServicesClickListener(AllServicesActivity allServicesActivity, int i) {
        this.index = i;
        this.activity = allServicesActivity;
    }

    @Override
    public final void onClick(View view) {

        int i = this.index;
        AllServicesActivity ctx = this.activity;

        switch (i) {
            case 0:
                int defaultValue = AllServicesActivity.DEFAULT_VALUE;
                // Goes through the back dispatcher rather than finish(), so back callbacks
                // registered on the activity still run.
                ctx.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 1:
                int value = AllServicesActivity.DEFAULT_VALUE;
                try {
                    Intent intent = new Intent(ctx, (Class<?>) SearchActivity.class);
                    ctx.startActivity(intent);
                } catch (Exception e) {
                    // A failed launch is only logged under tag "error"; String.valueOf turns a
                    // null message into "null" instead of throwing.
                    Log.d("error", String.valueOf(e.getMessage()));
                }
                break;
            // Indexes 2, 3 and any other value all make the same refresh call.
            case 2:
                AllServicesActivity.refresh(ctx);
                break;
            case 3:
                AllServicesActivity.refresh(ctx);
                break;
            default:
                AllServicesActivity.refresh(ctx);
        }
    }
}
