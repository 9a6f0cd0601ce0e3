/*
 * Displays the activity_menu_call_center_info_kedatangan layout as a screen, with no behaviour
 * beyond inflating it and binding views.
 */
package lanvovan.melravo.activity.menu_internal.info_kedatangan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import lanvovan.melravo.R;

public class menu_call_center_info_kedatangan extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_call_center_info_kedatangan);
        // Must run after setContentView, because ButterKnife looks up views in the inflated
        // layout.
        ButterKnife.bind(this);
    }
}
