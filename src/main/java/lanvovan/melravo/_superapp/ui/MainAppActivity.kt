package lanvovan.melravo._superapp.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import app.main.listeners.DialogClickHandler
import app.main.listeners.DimStateListener
import app.main.listeners.MainAppActions
import app.main.listeners.MainAppCallbacks
import app.main.listeners.TouchHandler
import app.remote.SuperAppViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.installations.FirebaseInstallations
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.CameraActivity
import lanvovan.melravo._superapp.ui.fragments.account.AccountFragment
import lanvovan.melravo._superapp.ui.fragments.feed.FeedFragment
import lanvovan.melravo._superapp.ui.fragments.home.HomeFragment
import lanvovan.melravo._superapp.ui.fragments.map.MapFragment
import lanvovan.melravo.databinding.ActivityMainAppBinding
import lanvovan.melravo.databinding.BottomSheetNotifBinding
import session.SessionManager

/** The main screen: the four tabs of the bottom navigation and the centre "lapor" button. */
@Suppress("UNCHECKED_CAST")
class MainAppActivity : AppCompatActivity() {

    lateinit var sharedManager: SessionManager
    lateinit var binding: ActivityMainAppBinding
    lateinit var viewModel: SuperAppViewModel
    lateinit var bottomSheetNotif: BottomSheetDialog

    val homeFragment = HomeFragment()
    val feedFragment = FeedFragment()
    val mapFragment = MapFragment()
    val accountFragment = AccountFragment()
    private var activeFragment: Fragment = homeFragment

    var locationRequest: LocationRequest? = null

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MainAppCallbacks(this, 4) as ActivityResultCallback<Map<String, Boolean>>
    )
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        MainAppCallbacks(this, 5) as ActivityResultCallback<ActivityResult>
    )
    val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        MainAppCallbacks(this, 2) as ActivityResultCallback<ActivityResult>
    )
    private val notificationLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        MainAppActions(this, 1).invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedManager = SessionManager(this)
        binding = ActivityMainAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = MainAppActions(this, 0).invoke() as SuperAppViewModel
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build()

        // tabs restored with the saved state are not this activity's fields: they go, and its own tabs are added anew
        if (savedInstanceState != null) supportFragmentManager.beginTransaction().apply { supportFragmentManager.fragments.forEach { remove(it) } }.commitNow()
        showFragment(homeFragment, false)
        binding.navView.setOnItemSelectedListener(MainAppCallbacks(this, 2))
        binding.fabLapor.setOnTouchListener(TouchHandler(this, 0))

        bottomSheetNotif = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        val notifBinding = BottomSheetNotifBinding.inflate(layoutInflater)
        bottomSheetNotif.setContentView(notifBinding.root)
        bottomSheetNotif.behavior.addBottomSheetCallback(
            DimStateListener(bottomSheetNotif.window!!.attributes, this, 0)
        )
        notifBinding.buttonAllow.setOnClickListener {
            notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) bottomSheetNotif.show()

        // The installation id, then the messaging token, are sent as this device
        FirebaseInstallations.getInstance().id.addOnCompleteListener(MainAppCallbacks(this, 6) as OnCompleteListener<String>)
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        if (fragment === activeFragment && fragment.isAdded) return
        val transaction = supportFragmentManager.beginTransaction()
        if (activeFragment.isAdded) transaction.hide(activeFragment)
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.container, fragment)
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.commit()
        activeFragment = fragment
    }

    /** GPS is on: the report starts with its photos. */
    fun onGpsEnabled() {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("type", "report")
        intent.putExtra("from", "home")
        startActivity(intent)
    }

    /** GPS is off: asks to turn it on through the location settings. */
    fun onGpsDisabled() {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom).apply {
            setCancelable(false)
            setTitle("Lokasi Tidak Aktif")
            setMessage("Aktifkan lokasi (GPS) untuk membuat laporan")
            setPositiveButton("AKTIFKAN", DialogClickHandler(this@MainAppActivity, 1))
            setNegativeButton("BATAL", null)
        }.show()
    }

    companion object {
        fun onMenuItemSelected(activity: MainAppActivity, item: MenuItem): Boolean =
            MainAppCallbacks(activity, 2).onNavigationItemSelected(item)
    }
}
