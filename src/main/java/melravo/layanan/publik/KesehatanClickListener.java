/*
 * Handles the two buttons of the health submenu: index 0 puts the parent public-service fragment
 * back into the frame, and any other index opens the phone dialer with a fixed number.
 */
package melravo.layanan.publik;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_publik.Frag_layanan_publik_sub;

public final class KesehatanClickListener implements View.OnClickListener {
    // index of the menu entry this listener handles
    public final int id;
    public final KesehatanFragment fragment;

    public KesehatanClickListener(KesehatanFragment kesehatanFragment, int n) {
        this.id = n;
        this.fragment = kesehatanFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.id;
        // Any nonzero index dials, so index 1 from KesehatanFragment and any index added later
        // share this path.
        if (n != 0) {
            Uri uri = Uri.parse("tel: 119");
            // ACTION_DIAL only fills in the number in the dialer and the user still has to place
            // the call.
            Intent intent = new Intent("android.intent.action.DIAL", uri);
            try {
                this.fragment.startActivity(intent);
                return;
            }
            catch (SecurityException securityException) {
                // dialing is skipped when it is not permitted
                return;
            }
        }
        Frag_layanan_publik_sub frag_layanan_publik_sub = new Frag_layanan_publik_sub();
        FragmentManager fragmentManager = this.fragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // addToBackStack lets Back return to the health submenu after the parent menu is shown.
        transaction.replace(R.id.frame, frag_layanan_publik_sub, null);
        transaction.addToBackStack(null);
        transaction.commit();
        return;
    }
}
