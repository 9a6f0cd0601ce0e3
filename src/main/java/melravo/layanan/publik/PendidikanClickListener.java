/*
 * Handles the education submenu by index. Index 0 opens an external app, or its store listing when
 * that app cannot be launched. Index 1 returns to the parent public-service fragment, and any
 * other index opens Menu_PPDB_sub.
 */
package melravo.layanan.publik;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_publik.Frag_layanan_publik_sub;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_PPDB_sub;
import session.AppSession;

public final class PendidikanClickListener implements View.OnClickListener {
    // index of the menu entry this listener handles
    public final int id;
    public final PendidikanFragment fragment;

    public PendidikanClickListener(PendidikanFragment pendidikanFragment, int n) {
        this.id = n;
        this.fragment = pendidikanFragment;
    }

    @Override
    public final void onClick(View view) {
        int n = this.id;
        // Checks run 0, then 1, and everything else falls to Menu_PPDB_sub, so index 2 from
        // PendidikanFragment opens it.
        if (n != 0) {
            if (n != 1) {
                this.fragment.startActivity(new Intent(this.fragment.getActivity(), Menu_PPDB_sub.class));
                return;
            }
            Frag_layanan_publik_sub frag_layanan_publik_sub = new Frag_layanan_publik_sub();
            FragmentManager fragmentManager = this.fragment.getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frame, frag_layanan_publik_sub, null);
            transaction.addToBackStack(null);
            transaction.commit();
            return;
        }
        // Records menu code "2" in the shared AppSession before leaving; the other two branches
        // leave it unchanged.
        AppSession.current.setMenuCode("2");
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which selects the store-page fallback below.
        Intent launchIntent = this.fragment.getActivity().getPackageManager().getLaunchIntentForPackage("mam.reader.ijambikota");
        if (launchIntent != null) {
            this.fragment.startActivity(launchIntent);
            return;
        }
        // The fallback is a VIEW intent for the same package id's store listing, opened by
        // whatever app handles that web address.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=mam.reader.ijambikota"));
        this.fragment.startActivity(intent);
    }
}
