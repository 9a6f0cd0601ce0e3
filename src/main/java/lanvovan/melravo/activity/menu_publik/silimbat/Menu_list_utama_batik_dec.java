/*
 * Shows the detail screen for one batik shop, filled from the launching intent's extras. The shop
 * name appears twice, in the name field and the large title, followed by the owner, address and
 * phone. The window is allowed to lay out beyond the screen limits.
 */
package lanvovan.melravo.activity.menu_publik.silimbat;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import lanvovan.melravo.R;

public class Menu_list_utama_batik_dec extends AppCompatActivity {

    @BindView(R.id.txt_nm_toko)
    TextView nama_toko;

    @BindView(R.id.txt_big_title)
    TextView big_title;

    @BindView(R.id.txt_nm_pemilik)
     TextView nama_pemilik;

    @BindView(R.id.txt_alamat)
     TextView nama_alamat;

    @BindView(R.id.txt_kontak)
    TextView  kontak;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_list_utama_batik_dec);
        ButterKnife.bind(this);

        // The launching intent must carry extras, or the getString calls below throw. A key that
        // is missing only yields null, and the TextView then shows empty text.
        Bundle extras = getIntent().getExtras();
        nama_toko.setText(extras.getString("nm_toko"));
        nama_pemilik.setText(extras.getString("nm_pemilik"));
        nama_alamat.setText(extras.getString("alamat"));
        kontak.setText(extras.getString("telepon"));
        big_title.setText(extras.getString("nm_toko"));
        // FLAG_LAYOUT_NO_LIMITS lets the window's content extend past the screen edges, for
        // example under the status bar.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        extras.getString("lat");
        extras.getString("lng");
    }

}
