package lanvovan.melravo.activity.menu_publik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import lanvovan.melravo.R;
import melravo.layanan.publik.PublikMenuClickListener;

/** The public services menu: each entry (0-15) and "Kembali" (back home) handled by PublikMenuClickListener. */
public class Frag_layanan_publik_sub extends Fragment {
    private static final int[] MENU = {R.id.btn_publik_0, R.id.btn_publik_1, R.id.btn_publik_2, R.id.btn_publik_3,
            R.id.btn_publik_4, R.id.btn_publik_5, R.id.btn_publik_6, R.id.btn_publik_7, R.id.btn_publik_8,
            R.id.btn_publik_9, R.id.btn_publik_10, R.id.btn_publik_11, R.id.btn_publik_12, R.id.btn_publik_13,
            R.id.btn_publik_14, R.id.btn_publik_15, R.id.btn_publik_16};

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_frag_layanan_publik_sub, viewGroup, false);
        for (int i = 0; i < MENU.length; i++) {
            view.findViewById(MENU[i]).setOnClickListener(new PublikMenuClickListener(this, i));
        }
        return view;
    }
}
