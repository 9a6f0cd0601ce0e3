/*
 * Opens the bill-information detail screen for the tapped bill type: every index starts
 * Menu_info_tagihan_sub1, and the only difference is the "status" extra it carries.
 */
package melravo.layanan.publik;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_info_tagihan_sub1;

public final class TagihanClickListener implements View.OnClickListener {
    // index of the bill type this listener opens
    public final int id;
    public final TagihanFragment fragment;

    public TagihanClickListener(TagihanFragment tagihanFragment, int n) {
        this.id = n;
        this.fragment = tagihanFragment;
    }

    @Override
    public final void onClick(View view) {
        TagihanFragment tagihanFragment = this.fragment;
        Intent intent = new Intent(tagihanFragment.getActivity(), Menu_info_tagihan_sub1.class);
        Bundle bundle = new Bundle();
        // Index n in 0 to 2 maps to status n+1, for example 2 gives "3". Any other index,
        // including 3 from TagihanFragment, takes default and gives "4".
        switch (this.id) {
            default: {
                bundle.putString("status", "4");
                break;
            }
            case 2: {
                bundle.putString("status", "3");
                break;
            }
            case 1: {
                bundle.putString("status", "2");
                break;
            }
            case 0: {
                // No break is needed because this is the last label and control leaves the switch
                // anyway.
                bundle.putString("status", "1");
            }
        }
        intent.putExtras(bundle);
        tagihanFragment.startActivity(intent);
    }
}
