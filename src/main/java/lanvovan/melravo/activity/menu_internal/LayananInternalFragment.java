/*
 * Activity that hosts a LayananFragment in its frame, lets its window lay out beyond screen limits
 * and fades in on entry. Back, and the up button through it, start BaseFragment, finish this
 * activity and fade out, without calling super. So the fragment back stack entry is never popped
 * by back here.
 */
package lanvovan.melravo.activity.menu_internal;

import layanan.LayananFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_beranda.BaseFragment;

public class LayananInternalFragment extends AppCompatActivity {

    @Override
    public final void onBackPressed() {
        startActivity(new Intent(this, BaseFragment.class));
        finish();
        // Called after startActivity and finish so the fade applies to this switch.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_layanan__internal);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        FragmentManager fm = getSupportFragmentManager();
        // The transaction is put on the back stack as "fragmentPertama", but the overridden
        // onBackPressed does not pop it.
        fm.beginTransaction().add(R.id.frame,new LayananFragment(),null).addToBackStack("fragmentPertama").commit();

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
