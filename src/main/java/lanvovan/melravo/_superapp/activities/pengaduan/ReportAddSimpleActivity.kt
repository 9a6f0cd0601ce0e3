package lanvovan.melravo._superapp.activities.pengaduan

import adapters.PhotoGridWithAddAdapter
import albevan.ReportAddViewModel
import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import app.albevan.LocationMode
import app.albevan.ReportAddResultCallback
import app.albevan.ReportAddSimpleAction
import app.albevan.ReportAddSimpleCallback
import app.albevan.ReportAddSimpleClickListener
import app.auth.InsetsAndBundleHandler
import app.main.listeners.DimStateListener
import app.permissions.CameraUtils
import b1.BottomSheetPermissionBinding
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanvovan.melravo.R
import lanvovan.melravo.databinding.ActivityReportAddSimpleBinding
import java.io.File
import java.util.Locale

/** The one-screen complaint form: title, description, up to five photos, the location by GPS or picked by hand. */
class ReportAddSimpleActivity : AppCompatActivity() {
    companion object {
        const val initialValue = 0
        const val MAX_PHOTOS = 5
    }

    lateinit var binding: ActivityReportAddSimpleBinding
    var currentLocation: Location? = null
    var locationMode: LocationMode = LocationMode.GPS
    val photos: ArrayList<File> = arrayListOf()
    lateinit var adapterGridAddAdapter: PhotoGridWithAddAdapter
    @Suppress("UNCHECKED_CAST")
    val lazyViewModel: Lazy<ReportAddViewModel> = lazy { ReportAddSimpleAction(this, 3).invoke() as ReportAddViewModel }

    lateinit var bottomSheetPermissionLocation: BottomSheetDialog
    lateinit var bottomSheetLoading: BottomSheetDialog

    @Suppress("UNCHECKED_CAST")
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ReportAddResultCallback(this, 4) as ActivityResultCallback<Map<String, Boolean>>
    )
    @Suppress("UNCHECKED_CAST")
    val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ReportAddResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
    )
    @Suppress("UNCHECKED_CAST")
    val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ReportAddResultCallback(this, 2) as ActivityResultCallback<ActivityResult>
    )
    @Suppress("UNCHECKED_CAST")
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.PickMultipleVisualMedia(MAX_PHOTOS),
        ReportAddResultCallback(this, 3) as ActivityResultCallback<List<android.net.Uri>>
    )
    @Suppress("UNCHECKED_CAST")
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ReportAddResultCallback(this, 5) as ActivityResultCallback<ActivityResult>
    )

    private val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 5000L).build()
    private val updatesCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            val location = result.lastLocation ?: return
            LocationServices.getFusedLocationProviderClient(this@ReportAddSimpleActivity).removeLocationUpdates(this)
            ReportAddSimpleCallback(this@ReportAddSimpleActivity, 0).invoke(location)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityReportAddSimpleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.coordinator, InsetsAndBundleHandler(20))

        intent.getStringArrayListExtra("PHOTOS")?.forEach { photos.add(File(it)) }
        adapterGridAddAdapter = PhotoGridWithAddAdapter(this, photos, ReportAddSimpleCallback(this, 1)) {
            ReportAddSimpleAction(this, 0).invoke()
        }
        binding.gridView.adapter = adapterGridAddAdapter

        binding.fabBack.setOnClickListener(ReportAddSimpleClickListener(this, 1))
        binding.btnGps.setOnClickListener(ReportAddSimpleClickListener(this, 0))
        binding.btnSubmit.setOnClickListener(ReportAddSimpleClickListener(this, 2))
        binding.btnPickLocation.setOnClickListener(ReportAddSimpleClickListener(this, 3))

        bottomSheetLoading = BottomSheetDialog(this, R.style.BottomSheetDialogThemeLoading)
        bottomSheetLoading.setContentView(LayoutInflater.from(this).inflate(R.layout.bottom_sheet_loading, null))
        bottomSheetLoading.setCancelable(false)

        bottomSheetPermissionLocation = BottomSheetDialog(this, R.style.BottomSheetDialogThemeFull)
        val sheetBinding = BottomSheetPermissionBinding.inflate(layoutInflater)
        sheetBinding.btnPermission.setOnClickListener(ReportAddSimpleClickListener(this, 0))
        bottomSheetPermissionLocation.setContentView(sheetBinding.root)
        val window = bottomSheetPermissionLocation.window!!
        bottomSheetPermissionLocation.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetPermissionLocation.behavior.addBottomSheetCallback(DimStateListener(window.attributes, this, 4))

        if (CameraUtils.hasPermission(this, "location")) requestLocationSettings() else intentDialog()
    }

    /** Asks for GPS to be on; [ReportAddResultCallback] then gets the fix or opens the system's dialog. */
    fun requestLocationSettings() {
        val request = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        LocationServices.getSettingsClient(this).checkLocationSettings(request)
            .addOnCompleteListener(ReportAddResultCallback(this, 0))
    }

    @SuppressLint("MissingPermission")
    fun getLocation() {
        if (!CameraUtils.hasPermission(this, "location")) {
            intentDialog()
            return
        }
        LocationServices.getFusedLocationProviderClient(this).lastLocation
            .addOnSuccessListener { ReportAddSimpleCallback(this, 0).invoke(it) }
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        LocationServices.getFusedLocationProviderClient(this)
            .requestLocationUpdates(locationRequest, updatesCallback, Looper.getMainLooper())
    }

    /** Location refused or GPS off: the sheet that asks for them again. */
    fun intentDialog() {
        bottomSheetPermissionLocation.show()
    }

    fun setImage(file: File) {
        if (photos.size >= MAX_PHOTOS) return
        photos.add(file)
        adapterGridAddAdapter.notifyDataSetChanged()
    }

    fun showCoordinates(lat: Double, lng: Double) {
        binding.coordinateText.text = "Lat: $lat, Lng: $lng"
        lifecycleScope.launch(Dispatchers.IO) {
            val address = try {
                @Suppress("DEPRECATION")
                Geocoder(this@ReportAddSimpleActivity, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()?.getAddressLine(0)
            } catch (e: Exception) {
                null
            }
            if (address != null) withContext(Dispatchers.Main) { binding.addressInput.setText(address) }
        }
    }
}
