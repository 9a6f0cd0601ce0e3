/*
 * Receives the outcome of the image load started by Menu_harga_sembako_desc: success hides the
 * activity's loading group, while onLoadFailed leaves the loading group showing.
 */
package lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_harga_sembako;

import loader.LoadListener;

import android.view.View;

public final class SembakoImageListener implements LoadListener {

    public final Menu_harga_sembako_desc activity;

    public SembakoImageListener(Menu_harga_sembako_desc activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource) {
        activity.grup_loading.setVisibility(View.GONE);
    }

    @Override
    public final void onLoadFailed() {

    }
}
