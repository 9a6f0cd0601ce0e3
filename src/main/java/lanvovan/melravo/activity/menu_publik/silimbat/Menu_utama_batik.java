/*
 * Entry screen for the batik section. It sets the toolbar title, draws a background bitmap decoded
 * from the asset "limbaj_bg.png", and wires two buttons. One button opens Menu_Motif_batik and the
 * other opens Menu_list_utama_batik.
 */
package lanvovan.melravo.activity.menu_publik.silimbat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import lanvovan.melravo.R;

import java.io.IOException;
import java.io.InputStream;

public class Menu_utama_batik extends AppCompatActivity {

    @BindView(R.id.img_batik_bg)
    ImageView img_batik_bg;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_utama_batik);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView header2_title = toolbar.findViewById(R.id.txt_title_toolbar);
        header2_title.setTextSize(25);
        header2_title.setText("Batik Jambi");

        // Try-with-resources closes the asset stream whether or not decoding succeeds. A missing
        // asset raises IOException, which is only logged, so the screen still opens without the
        // background. An undecodable file makes decodeStream return null, which leaves the
        // ImageView empty.
        try (InputStream stream = getAssets().open("limbaj_bg.png")) { Bitmap bitmap = BitmapFactory.decodeStream(stream);
            img_batik_bg.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The lambdas use this activity as the Intent's Context, and every tap starts a new
        // instance of the target screen.
        findViewById(R.id.btn_motif_batik).setOnClickListener(v -> startActivity(new Intent(this, Menu_Motif_batik.class)));
        findViewById(R.id.btn_ukm_batik).setOnClickListener(v -> startActivity(new Intent(this, Menu_list_utama_batik.class)));
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Sends the toolbar's up arrow through the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
