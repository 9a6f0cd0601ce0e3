/*
 * Hosts the home screen. On creation it places BerandaActivity as a fragment in a container,
 * registers itself as the bottom navigation listener and applies a fade transition. Pressing back
 * opens a confirmation dialog instead of leaving at once, and separate listener objects handle the
 * dialog's buttons.
 */
package lanvovan.melravo.activity.menu_beranda;

import app.account.PositiveListener;

import app.main.listeners.CancelListener;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_beranda.beranda.BerandaActivity;

public class BaseFragment extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The tapped item's id is read but nothing acts on it; returning false tells the
        // BottomNavigationView not to show the item as selected.
        item.getItemId();
        return false;
    }

    @Override
    public final void onBackPressed(){
        // super.onBackPressed is not called, so back never closes the activity directly and the
        // dialog decides what happens.
        AlertDialog.Builder alert = new AlertDialog.Builder(this,R.style.AlertDialogStyle);
        alert.setMessage("Apakah anda ingin keluar aplikasi ?");
        alert.setPositiveButton("Ya", new PositiveListener(this,3));
        alert.setNegativeButton("Batal", new CancelListener(5));
        alert.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_fragment);

        FragmentManager fm = getSupportFragmentManager();
        BerandaActivity fragment = new BerandaActivity();
        fm.beginTransaction()
                .replace(R.id.fl_container,fragment)
                .commit();

        BottomNavigationView bnView = findViewById(R.id.navigation);
        bnView.setOnNavigationItemSelectedListener(this);
        // The fade animations apply to the transition that opened this activity.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
