package lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_publik.layanan_informasi.Menu_sosmed.facebook.Facebook_list;

/** The city's social media: its Facebook feed. */
public class Menu_sosmed extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_sosmed);
        findViewById(R.id.btn_facebook).setOnClickListener(v -> startActivity(new Intent(this, Facebook_list.class)));
    }
}
