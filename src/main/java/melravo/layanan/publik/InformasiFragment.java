/*
 * Builds the information submenu: it inflates the layout, looks up thirteen image buttons and
 * gives each one a click handler. Twelve of them get an InformasiClickListener whose index alone
 * selects the destination, and imageButton6 gets an ActionClickListener instead.
 */
package melravo.layanan.publik;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import actions.ActionClickListener;
import lanvovan.melravo.R;

public class InformasiFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; the container is passed only for layout parameters.
        View view = layoutInflater.inflate(R.layout.fragment_frag_layanan_publik_sub_informasi, viewGroup, false);
        ImageButton imageButton7 = (ImageButton) view.findViewById(R.id.imageButton7);
        ImageButton btn2 = (ImageButton) view.findViewById(R.id.btn2);
        ImageButton btn3 = (ImageButton) view.findViewById(R.id.btn3);
        ImageButton imageButton5 = (ImageButton) view.findViewById(R.id.imageButton5);
        ImageButton imageButton4 = (ImageButton) view.findViewById(R.id.imageButton4);
        ImageButton btn1 = (ImageButton) view.findViewById(R.id.btn1);
        ImageButton imageButton6 = (ImageButton) view.findViewById(R.id.imageButton6);
        ImageButton imageButton11 = (ImageButton) view.findViewById(R.id.imageButton11);
        ImageButton imageButton2 = (ImageButton) view.findViewById(R.id.imageButton2);
        ImageButton imageButton13 = (ImageButton) view.findViewById(R.id.imageButton13);
        ImageButton imageButton3 = (ImageButton) view.findViewById(R.id.imageButton3);
        ImageButton imageButton14 = (ImageButton) view.findViewById(R.id.imageButton14);
        ImageButton imageButton21 = (ImageButton) view.findViewById(R.id.imageButton21);
        // The index passed here, not the button's resource id, decides what opens; for example
        // imageButton21 with 4 opens the web view with one status string. Changing a number
        // redirects that button, while reordering these calls has no effect.
        imageButton21.setOnClickListener(new InformasiClickListener(this, 4));
        imageButton11.setOnClickListener(new InformasiClickListener(this, 5));
        imageButton3.setOnClickListener(new InformasiClickListener(this, 6));
        imageButton5.setOnClickListener(new InformasiClickListener(this, 7));
        imageButton14.setOnClickListener(new InformasiClickListener(this, 8));
        imageButton13.setOnClickListener(new InformasiClickListener(this, 9));
        imageButton2.setOnClickListener(new InformasiClickListener(this, 10));
        // This button is handled by ActionClickListener with argument 1, outside the index table
        // in InformasiClickListener.
        imageButton6.setOnClickListener(new ActionClickListener(1));
        // Index 11 has no case in InformasiClickListener, so this button reaches the fallback that
        // opens the digital clipping screen.
        btn2.setOnClickListener(new InformasiClickListener(this, 11));
        btn1.setOnClickListener(new InformasiClickListener(this, 0));
        imageButton4.setOnClickListener(new InformasiClickListener(this, 1));
        btn3.setOnClickListener(new InformasiClickListener(this, 2));
        imageButton7.setOnClickListener(new InformasiClickListener(this, 3));
        return view;
    }
}
