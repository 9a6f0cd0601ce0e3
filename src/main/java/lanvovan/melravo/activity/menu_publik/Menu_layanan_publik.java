package lanvovan.melravo.activity.menu_publik;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import lanvovan.melravo.R;

/** The host of the public services menu and its sub-menus, in R.id.frame. */
public class Menu_layanan_publik extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_layanan__internal);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frame, new Frag_layanan_publik_sub()).commit();
        }
    }
}
