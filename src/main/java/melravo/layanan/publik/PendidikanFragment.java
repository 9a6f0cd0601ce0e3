/*
 * Inflates the education submenu and gives three buttons a PendidikanClickListener each. The
 * index, not the button id, picks the action: btn7 (0) opens the external app, imageButton7 (1)
 * returns to the parent menu, and btn1 (2) opens Menu_PPDB_sub.
 */
package melravo.layanan.publik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import lanvovan.melravo.R;

public class PendidikanFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_frag_layanan_publik_sub_pendidikan, viewGroup, false);
        ImageButton btn1 = (ImageButton) view.findViewById(R.id.btn1);
        ImageButton imageButton7 = (ImageButton) view.findViewById(R.id.imageButton7);
        ImageButton btn7 = (ImageButton) view.findViewById(R.id.btn7);
        btn7.setOnClickListener(new PendidikanClickListener(this, 0));
        imageButton7.setOnClickListener(new PendidikanClickListener(this, 1));
        btn1.setOnClickListener(new PendidikanClickListener(this, 2));
        return view;
    }
}
