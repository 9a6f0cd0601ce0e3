/*
 * Opens the internal CCTV list screen. It sets up the toolbar, makes sure a process-wide holder of
 * the default app preferences exists, and reads its "auth_cctv" flag. When the flag is set, it
 * asks the CCTV service for the camera list and leaves it to CCTVListCallback to fill the grid and
 * hide the progress bar. When it is not set, it shows a sign-in dialog whose two buttons are
 * handled by listeners from other packages. The callback reaches back into gridView and
 * mProgressBar, so ButterKnife.bind has to run before the request is sent.
 */
package lanvovan.melravo.activity.menu_internal.cctv_internal;

import app.calendar.CompositeHandler;
import app.network.ApiClient;
import app.network.CctvService;
import app.notification.internal.TaggedDelegate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.squti.guru.GuruProvider;

import lanvovan.melravo.R;

import java.util.Objects;

public class CCTVInternalListActivity extends AppCompatActivity {

    /**
     * Bound in onCreate by ButterKnife, which needs the field to be non-private; CCTVListCallback
     * hides it whatever the outcome of the request.
     */
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    public Dialog authDialog;
    public static final int initialState = 0;
    /**
     * Null until CCTVListCallback looks it up on a response that has a list.
     */
    public GridView gridView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu__cctv_list);
        ButterKnife.bind(this);
        getSharedPreferences("cctv", MODE_PRIVATE);

        authDialog = new Dialog(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull makes a theme without an action bar fail here, instead of at the
        // unchecked getSupportActionBar call on the next line.
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView txt_title = toolbar.findViewById(R.id.txt_title_toolbar);
        txt_title.setTextSize(25);
        txt_title.setText("Live CCTV");

        // Lazily create the shared holder backed by the default app preferences
        if (TaggedDelegate.instance == null) {
            synchronized (TaggedDelegate.class) {
                // Checked again inside the lock, so two threads that both saw null outside it
                // build only one holder.
                if (TaggedDelegate.instance == null) {
                    // The context must already have been stored in GuruProvider.a before this
                    // screen opens; otherwise onCreate throws and the Activity never shows.
                    Context context = GuruProvider.a;
                    if (context == null) {
                        throw new IllegalStateException("context can not be null");
                    }
                    TaggedDelegate delegate = new TaggedDelegate(0, false);
                    if (CompositeHandler.instance == null) {
                        CompositeHandler.instance = new CompositeHandler(15);
                    }
                    if (CompositeHandler.instance == null) {
                        CompositeHandler.instance = new CompositeHandler(15);
                    }
                    // The holder's delegate is the default preference file, which is what the
                    // auth_cctv lookup below reads.
                    delegate.delegate = context.getSharedPreferences("com.github.squti.guru.Default_App_Preference", 0);
                    TaggedDelegate.instance = delegate;
                }
            }
        }

        // The cast relies on delegate having been set to SharedPreferences above. A missing key
        // counts as not signed in, so the dialog path runs.
        if (((SharedPreferences) TaggedDelegate.instance.delegate).getBoolean("auth_cctv", false)) {
            CctvService service = ApiClient.getInstance().create(CctvService.class);
            // The request runs asynchronously, and the callback holds this Activity until it
            // completes.
            service.cctvList().enqueue(new CCTVListCallback(this));
        } else {
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            // The current window attributes are copied first, so only width and height change when
            // they are written back.
            wmlp.copyFrom(authDialog.getWindow().getAttributes());


            // Must be called before setContentView, because the window feature cannot be changed
            // once content has been added.
            authDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            wmlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            authDialog.setContentView(R.layout.dialog_auth_cctv_internal);
            authDialog.getWindow().setAttributes(wmlp);
            authDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            authDialog.getWindow().setDimAmount(0.5f);


            authDialog.setCanceledOnTouchOutside(true);
            authDialog.show();


            EditText edt_username = (EditText) authDialog.findViewById(R.id.edt_username);
            EditText edt_password = (EditText) authDialog.findViewById(R.id.edt_password);
            Button btn_auth = (Button) authDialog.findViewById(R.id.btn_cctv_internal);
            Button btn_kembali = (Button) authDialog.findViewById(R.id.btn_kembali);

            // The sign-in listener gets both text fields and reads them when the button is tapped,
            // not now.
            btn_auth.setOnClickListener(new app.account.ActionClickListener(this, edt_username, edt_password, 2));
            btn_kembali.setOnClickListener(new app.clicks.ActionClickListener(this, 9));

            // Coming after setCanceledOnTouchOutside(true), this takes over: the dialog now
            // ignores the back key and outside touches, so the two buttons are the only way out.
            authDialog.setCancelable(false);

            authDialog.show();
        }






    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
