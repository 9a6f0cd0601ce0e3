/*
 * Routes taps on the information submenu to their destinations: InformasiFragment creates one
 * listener per button with a fixed index, and onClick switches on that index. Most indices start
 * an activity from the owning fragment. Cases 2, 4, 5, 6, 7 and 8 all open the shared web view
 * activity and differ only in a "status" extra. Index 3 swaps the frame container back to the
 * parent public-service fragment. Any index without its own case, which InformasiFragment uses
 * only for 11, opens the digital clipping screen.
 */
package melravo.layanan.publik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_publik.Frag_layanan_publik_sub;
import lanvovan.melravo.activity.menu_publik.Menu_publik_webview;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_BeritaKota;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_LPSE;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_datasheet;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_kliping_digital;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed.Menu_sosmed;

public final class InformasiClickListener implements View.OnClickListener {
    // index of the menu entry this listener handles
    public final int id;
    /**
     * Owning fragment, used as the intent context and as the source of startActivity and the
     * fragment manager; getActivity() is read at click time, not when the listener is built.
     */
    public final InformasiFragment fragment;

    /**
     * n is stored unchecked, so any value outside 0 to 10 takes the fallback path at the end of
     * onClick.
     */
    public InformasiClickListener(InformasiFragment fragment, int n) {
        this.id = n;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.id) {
            case 0: {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_BeritaKota.class));
                return;
            }
            case 1: {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_sosmed.class));
                return;
            }
            case 2: {
                // The only thing that tells these web view destinations apart is the "status"
                // string put in a fresh Bundle; changing that string changes what the button
                // opens, while the intent itself stays the same.
                intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "covid19");
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
                return;

            }
            case 3: {
                // Replaces whatever is in R.id.frame with a new parent menu fragment;
                // addToBackStack lets Back undo this and show the submenu again.
                Frag_layanan_publik_sub frag_layanan_publik_sub = new Frag_layanan_publik_sub();
                FragmentManager fragmentManager = this.fragment.getFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.frame, frag_layanan_publik_sub, null);
                transaction.addToBackStack(null);
                transaction.commit();
                return;
            }
            case 4: {
                intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "kemnaker");
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
                return;


            }
            case 5: {
                intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "ppid");
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
                return;
            }
            case 6: {
                intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "1");
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
                return;
            }
            case 7: {
                intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "sembako");
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
                return;
            }
            case 8: {
                intent = new Intent(this.fragment.getActivity(), Menu_publik_webview.class);
                Bundle bundle = new Bundle();
                bundle.putString("status", "2");
                intent.putExtras(bundle);
                this.fragment.startActivity(intent);
                return;
            }
            case 9: {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_datasheet.class));
                return;
            }
            case 10: {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_LPSE.class));
                return;
            }
        }

        // Reached by break when no case matched, for example index 11, which InformasiFragment
        // sets on btn2.
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_kliping_digital.class));
    }
}
