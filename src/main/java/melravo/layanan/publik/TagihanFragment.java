/*
 * Inflates the bill-information submenu and gives five buttons their click handlers. Four
 * TagihanClickListener instances with indices 0 to 3 send status values "1" to "4" to the detail
 * screen. imageButton7 gets a FragmentClickListener with argument 5 instead.
 */
package melravo.layanan.publik;

import app.clicks.FragmentClickListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import lanvovan.melravo.R;

public class TagihanFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_frag_layanan_publik_sub_infotagihan, viewGroup, false);
        ImageButton imageButton7 = (ImageButton) view.findViewById(R.id.imageButton7);
        ImageButton btn1 = (ImageButton) view.findViewById(R.id.btn1);
        ImageButton btn2 = (ImageButton) view.findViewById(R.id.btn2);
        ImageButton btn3 = (ImageButton) view.findViewById(R.id.btn3);
        ImageButton imageButton4 = (ImageButton) view.findViewById(R.id.imageButton4);
        btn1.setOnClickListener(new TagihanClickListener(this, 0));
        btn2.setOnClickListener(new TagihanClickListener(this, 1));
        btn3.setOnClickListener(new TagihanClickListener(this, 2));
        imageButton4.setOnClickListener(new TagihanClickListener(this, 3));
        // imageButton7 is the only button here not handled by TagihanClickListener; what argument
        // 5 does is defined in FragmentClickListener.
        imageButton7.setOnClickListener(new FragmentClickListener(this, 5));
        return view;
    }
}
