/*
 * Inflates the health submenu layout and gives its two buttons KesehatanClickListener instances:
 * imageButton7 with index 0 returns to the parent menu, and btn1 with index 1 opens the dialer.
 */
package melravo.layanan.publik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import lanvovan.melravo.R;

public class KesehatanFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_frag_layanan_publik_sub_kesehatan, viewGroup, false);
        ImageButton imageButton7 = (ImageButton) view.findViewById(R.id.imageButton7);
        ImageButton btn1 = (ImageButton) view.findViewById(R.id.btn1);
        imageButton7.setOnClickListener(new KesehatanClickListener(this, 0));
        btn1.setOnClickListener(new KesehatanClickListener(this, 1));
        return view;
    }
}
