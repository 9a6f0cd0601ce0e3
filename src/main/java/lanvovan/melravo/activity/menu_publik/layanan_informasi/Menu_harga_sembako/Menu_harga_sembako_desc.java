/*
 * Shows one zoomable image whose URL comes from the "foto_sembako" intent extra, with a loading
 * group visible until the image arrives. onCreate binds the views, sets up the toolbar, reads the
 * extra and starts a Glide load into img_sembako with a SembakoImageListener attached. That
 * listener reaches into grup_loading directly, so the field stays package-visible.
 */
package lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_harga_sembako;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;

import lanvovan.melravo.R;

public class Menu_harga_sembako_desc extends AppCompatActivity {

    @BindView(R.id.img_sembako)
    ZoomageView img_sembako;

    @BindView(R.id.grup_loading)
    Group grup_loading;

    public String fotoSembako;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_harga_sembako_desc);

        // Binding has to follow setContentView so the bound views exist before Glide targets
        // img_sembako.
        ButterKnife.bind(this);
        final Bundle extras = getIntent().getExtras();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView header2_title = toolbar.findViewById(R.id.txt_title_toolbar);
        header2_title.setTextSize(25);
        header2_title.setText("Harga Sembako");

        // The launching intent must carry extras, since extras is dereferenced here; getString
        // gives null when the key is missing.
        fotoSembako = extras.getString("foto_sembako");

        Glide.with(this).load(fotoSembako).listener(new SembakoImageListener(this)).into(img_sembako);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the toolbar's up arrow enabled above, so tapping it behaves like the back
        // key before falling through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

}
