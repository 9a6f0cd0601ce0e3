/*
 * Shows a report form's location readout and photo grid, getting the device position through the
 * fused location provider and turning it into an address for the activity-scoped report state.
 * onCreateView builds the location request and callback, checks Play services, and then either
 * shows a permission sheet or reads the last known location. showLocation writes the coordinates
 * to the form and geocodes them off the main thread before passing them to the view model.
 * onResume starts live updates only once the permission is held, and onPause and onStop remove
 * them. The settings and update methods dereference fusedLocationClient and locationRequest with
 * !!, so they must not run before onCreateView has set both.
 */
package app.location

import com.google.android.material.bottomsheet.BottomSheetBehavior
import views.RootViewHelper
import app.permissions.CameraUtils
import lanvovan.melravo.databinding.BottomSheetLoadingBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import adapters.PhotoGridWithAddAdapter
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account.PositiveListener
import app.main.listeners.CancelListener
import app.main.listeners.DimStateListener
import app.albevan.PublicLocationCallback
import app.albevan.ReportAddUiState
import app.remote.SearchViewModel
import app.report.ui.StatusAdapter
import app.views.binding.FormFieldsBinding
import b1.BottomSheetPermissionBinding
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.model.LatLng
import lanvovan.melravo.R
import androidx.appcompat.app.AlertDialog
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dialog.DialogWindow

class LocationFragment : Fragment() {
    lateinit var bottomSheetPermissionLocation: BottomSheetDialog
    var lastLocation: Location? = null
    /**
     * Read-only view of lastLocation. In the code shown, lastLocation is only set by
     * locationSettingsLauncher after a RESULT_OK.
     */
    val currentLocation get() = lastLocation

    var _binding: FormFieldsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, because onDestroy sets _binding back
     * to null.
     */
    val binding get() = _binding!!

    /**
     * Filled in onCreate, but only when the fragment has arguments. onCreateView reads it to build
     * photoFiles.
     */
    lateinit var photoPaths: ArrayList<String>
    lateinit var adapterGridAddAdapter: PhotoGridWithAddAdapter

    var districtAdapter: StatusAdapter? = null
    val viewModel by activityViewModels<ReportAddUiState>()
    val searchViewModel by lazy { ViewModelProvider(requireActivity())[SearchViewModel::class.java] }
    lateinit var districtSheet: BottomSheetDialog
    /** The district sheet's coroutines, cancelled when the sheet is built again. */
    var sheetJob: Job? = null

    var fusedLocationClient: FusedLocationProviderClient? = null

    var locationRequest: LocationRequest? = null
    var photoFiles: ArrayList<File> = ArrayList()
    /**
     * Returns the same list instance as photoFiles, not a copy, so callers see the list that
     * onCreateView last assigned.
     */
    val photos get() = photoFiles

    // Constants untuk pengaturan performance
    val UPDATE_INTERVAL_MILLIS = 5000L
    val FASTEST_INTERVAL_MILLIS = 1000L
    val ACCURACY_THRESHOLD = 30f

    /**
     * Checks the system settings against the single locationRequest. Success does nothing,
     * RESOLUTION_REQUIRED opens the enable dialog, and any other status code is dropped without
     * feedback.
     */
    fun checkLocationSettings() {
        val requests = ArrayList<LocationRequest>()
        requests.add(locationRequest!!)
        val client = LocationServices.getSettingsClient(requireContext())

        val task = client.checkLocationSettings(LocationSettingsRequest.Builder().addAllLocationRequests(requests).build())
        task.addOnCompleteListener { t ->
            try {
                // getResult rethrows a failed task's ApiException so the status code can be
                // inspected. Other exception types are not caught here.
                t.getResult(ApiException::class.java)
                // Semua pengaturan lokasi sudah OK
            } catch (exception: ApiException) {
                if (exception.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                    showEnableLocationDialog()
                }
            }
        }
    }

    /**
     * The form is updated in two stages: the label and coordinates change at once on the main
     * thread, and the view model gets the address later, only if the geocoder returns at least one
     * result. For example, latitude -6.2 and longitude 106.8 show "Lat: -6.2" and "Lng: 106.8",
     * and updateLocation receives those same toString values with the first address line.
     */
    fun showLocation(latitude: Double, longitude: Double, isDetected: Boolean) {
        if(isDetected) {
            binding.labelThird.text = "Lokasi terdeteksi ✔"
        } else {
            binding.labelThird.text = "Lokasi perkiraan"
        }

        (binding.fabSubmit as android.widget.TextView).text = "Lat: $latitude"
        (binding.layoutExtra as android.widget.TextView).text = "Lng: $longitude"

        // Built on the main thread with the device locale. The blocking getFromLocation call runs
        // inside the IO coroutine below.
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // Launched in the fragment's lifecycleScope, so a pending lookup is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                @Suppress("DEPRECATION")
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)

                // A null or empty result leaves the view model unchanged, so the form keeps only
                // the coordinates.
                if (addresses?.isNotEmpty() == true) {
                    // The view model update is switched back to the main dispatcher before it
                    // runs.
                    withContext(Dispatchers.Main) {
                        viewModel.updateLocation(
                            lat = latitude.toString(),
                            lng = longitude.toString(),
                            address = addresses[0].getAddressLine(0),
                            point = LatLng(latitude, longitude)
                        )
                    }
                }
            } catch (e: IOException) {
                // A geocoder IOException is only printed, and the view model keeps its previous
                // location.
                e.printStackTrace()
            }
        }

    }

    /**
     * Cannot be dismissed by back or outside touch, so the user must press one of the two buttons.
     * Their handling lives in the listener classes created with codes 5 and 11.
     */
    fun showEnableLocationDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Enable Location")
            .setCancelable(false)
            .setPositiveButton("Oke", PositiveListener(this, 5))
            .setNegativeButton("Cancel", CancelListener(11))

        // Dialog cannot be cancelled
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Receives the result of the system's enable-location resolution. When the user accepts, the
     * cached last location is read, and a null location leaves both lastLocation and the form
     * unchanged.
     */
    val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
            // User enabled location services, proceed with getting location
            fusedLocationClient!!.lastLocation
                .addOnSuccessListener { location: Location? ->
                    if (location != null) {
                        lastLocation = location
                        updateLocationUI()
                    }
                }
        } else {
            // User did not enable location services, show a Toast
            Toast.makeText(
                requireActivity(),
                "Harap aktifkan lokasi untuk mendapatkan lokasi",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Asks for a single permission. Granting starts live updates straight away, and refusing only
     * shows a toast.
     */
    val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted == true) {
            startLocationUpdates()
        } else {
            Toast.makeText(
                requireContext(),
                "Izin lokasi diperlukan untuk fitur ini",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * registerForActivityResult must be called before the fragment is created, which is why these
     * launchers are field initializers. The three launchers share ResultCallback and differ only
     * in the code passed to it.
     */
    @Suppress("UNCHECKED_CAST")
    val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ResultCallback(this, 3) as ActivityResultCallback<Map<String, Boolean>>)

    @Suppress("UNCHECKED_CAST")
    val captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 2) as ActivityResultCallback<ActivityResult>)
    @Suppress("UNCHECKED_CAST")
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallback(this, 4) as ActivityResultCallback<ActivityResult>)

    /** Location allowed: asks for GPS to be on, then [ResultCallback] starts the updates or opens the system's dialog. */
    fun requestLocationSettings() {
        LocationServices.getSettingsClient(requireContext())
            .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!).build())
            .addOnCompleteListener(ResultCallback(this, 0))
    }

    lateinit var locationCallback: PublicLocationCallback
    lateinit var bottomSheetLoading : BottomSheetDialog

    /**
     * If lastLocation is still null, the !! throws inside the try. The exception is logged and the
     * form is left as it was.
     */
    fun updateLocationUI() {
        try {
            showLocation(lastLocation!!.latitude, lastLocation!!.longitude, true)
        } catch (e: Exception) {
            Log.e("Error updateLocationUI", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * Callbacks are delivered on the main looper, so locationCallback can touch views directly.
     * The immediate updateLocationUI call only shows something if a location was already stored;
     * otherwise it just logs.
     */
    fun startLocationUpdates() {
        fusedLocationClient!!.requestLocationUpdates(
            locationRequest!!,
            locationCallback,
            Looper.getMainLooper()
        )

        updateLocationUI()
    }

    fun stopLocationUpdates() {
        // Does nothing when onCreateView has not yet created the client.
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing ARG_PHOTO entry gives an empty list rather than null.
            photoPaths = it.getStringArrayList(ARG_PHOTO) ?: ArrayList()
        }
    }

    /**
     * The order matters: the location client, request and callback are created before the
     * permission and provider branch, because that branch and the later onResume call rely on
     * them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View {

        _binding = FormFieldsBinding.inflate(inflater, container, false)

        // Tetapkan waktu
        val dateFormat = SimpleDateFormat("EEE, dd MMM yyyy", Locale("in", "ID"))
        val timeFormat = SimpleDateFormat("HH:mm", Locale("in", "ID"))

        mapOf(
            "user_email" to "user@example.com",
            "user_name" to "John Doe",
            "user_id" to "12345"
        )

        val screenshotView = binding.root
        RootViewHelper.setup(screenshotView)

        // The loading sheet opens fully expanded with no collapsed peek and cannot be cancelled by
        // the user.
        bottomSheetLoading = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeLoading)
        val bindingBottomSheet = BottomSheetLoadingBinding.inflate(LayoutInflater.from(requireContext()))

        bottomSheetLoading.behavior.apply {
            skipCollapsed = true
            peekHeight = 0
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(bindingBottomSheet.root)

        val context: Context = requireContext()
        val prefSession = context.getSharedPreferences(context.getString(R.string.prefSession), Context.MODE_PRIVATE)
        val prefUser = context.getSharedPreferences(context.getString(R.string.prefUser), Context.MODE_PRIVATE)
        val prefIntro = context.getSharedPreferences(context.getString(R.string.prefIntro), Context.MODE_PRIVATE)
        val prefDevice = context.getSharedPreferences(context.getString(R.string.prefDevice), Context.MODE_PRIVATE)
        val deviceEditor: SharedPreferences.Editor = prefDevice.edit()
        val sessionEditor: SharedPreferences.Editor = prefSession.edit()
        val userEditor: SharedPreferences.Editor = prefUser.edit()
        val introEditor: SharedPreferences.Editor = prefIntro.edit()
        // A new list is built each time the view is created, so a recreated view does not add the
        // same photos twice.
        photoFiles = ArrayList()
        photoFiles.addAll(photoPaths.map { photoPath -> File(photoPath) })

        // Initialize FusedLocationProviderClient
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        // Set up location request
        val requestBuilder = LocationRequest.Builder(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MILLIS)
        requestBuilder.setMinUpdateIntervalMillis(FASTEST_INTERVAL_MILLIS)
        requestBuilder.setGranularity(0)
        requestBuilder.setWaitForAccurateLocation(true)
        locationRequest = requestBuilder.build()

        // Set up location callback
        locationCallback = PublicLocationCallback(this, 1)

        bottomSheetPermissionLocation = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeFull)

        val services = GoogleApiAvailability.getInstance()
        val status = services.isGooglePlayServicesAvailable(requireContext())
        // Without Play services, the error dialog (request code 2404) is shown only if the error
        // is user-resolvable, the toast is shown in every case, and no permission check or
        // location read happens.
        if (status != ConnectionResult.SUCCESS) {
            if (services.isUserResolvableError(status)) {
                services.getErrorDialog(this@LocationFragment, status, 2404)!!.show()
            }
            Toast.makeText(requireContext(), "Google Play Service Not Available", Toast.LENGTH_LONG).show()
        } else {
            // Without the permission, a non-cancellable sheet asks for it. With the permission,
            // the location providers are checked first.
            if( !CameraUtils.hasPermission(requireActivity(), "location") ){
                val bottomSheetPermissionLocBinding = BottomSheetPermissionBinding.inflate(layoutInflater)
                val view = bottomSheetPermissionLocBinding.root
                bottomSheetPermissionLocation.setContentView(view)

                bottomSheetPermissionLocation.behavior.apply {
                    skipCollapsed = true
                    peekHeight = 0
                }
                val window = bottomSheetPermissionLocation.window
                val layoutParams = window!!.attributes
                // Remove the dim while the sheet is expanded
                if (bottomSheetPermissionLocation.behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    layoutParams.dimAmount = 0f
                    DialogWindow.setAttributes(bottomSheetPermissionLocation, layoutParams)
                }

                bottomSheetPermissionLocation.behavior.addBottomSheetCallback(
                    DimStateListener(layoutParams, this@LocationFragment, 5)
                )

                bottomSheetPermissionLocBinding.btnPermission
                    .setOnClickListener(
                        SheetClickListener(this@LocationFragment, 1)
                    )

                bottomSheetPermissionLocation.setContentView(view)
                bottomSheetPermissionLocation.setCancelable(false)
                bottomSheetPermissionLocation.show()
            } else {
                val locationManager: LocationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                val isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

                // Both providers off opens the enable dialog. If at least one provider is on, the
                // cached last location is read.
                if (!isNetworkEnabled && !isGPSEnabled) {
                    showEnableLocationDialog()
                } else {
                    binding.labelThird.text = "Mendapatkan lokasi..."

                    fusedLocationClient?.lastLocation?.addOnSuccessListener { location ->
                        location?.let { loc ->
                            showLocation(loc.latitude, loc.longitude, true)
                        } ?: run {
                            binding.labelThird.text = "Lokasi tidak tersedia"
                        }
                    }
                }
            }
        }
        // Clicks on existing photos are ignored, and the add action runs LocationActionCallback
        // with code 0.
        adapterGridAddAdapter = PhotoGridWithAddAdapter(requireContext(), photoFiles,
            { _ -> },
            { LocationActionCallback(this, 0)() }
        )
        (binding.gridView as android.widget.GridView).adapter = adapterGridAddAdapter

    // The view model is scoped to the activity, so a district chosen earlier is shown again when
    // this view is recreated.
    if (viewModel.value.kecId != null) {
        binding.containerExtra.visibility = View.VISIBLE
        binding.labelFirst.text = viewModel.value.kecName
        binding.labelSecond.text = viewModel.value.kelName
    }
        // Created empty here. The click on inputName is handled by SheetClickListener with code 0.
        districtSheet = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
        binding.inputName.setOnClickListener(SheetClickListener(this, 0))

        return screenshotView
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, binding throws, so any callback that arrives after this point must not use
        // it.
        _binding = null
        if (::districtSheet.isInitialized) {
            districtSheet.dismiss()
        }
        // the sheets the user can't cancel go with the fragment
        if (::bottomSheetPermissionLocation.isInitialized) {
            bottomSheetPermissionLocation.dismiss()
        }
        if (::bottomSheetLoading.isInitialized) {
            bottomSheetLoading.dismiss()
        }
    }
    override fun onPause() {
        super.onPause()
        // Live updates stop while the fragment is not in the foreground. onResume registers them
        // again.
        stopLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        // not allowed yet: the permission sheet asks, and the updates start once the user allows it
        if (!CameraUtils.hasPermission(requireActivity(), "location")) return
        // Runs on every resume, pairing with the removal in onPause.
        startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()
        // Repeats the removal done in onPause.
        stopLocationUpdates()
    }
    companion object {
        /**
         * The argument key that onCreate reads the photo path list from.
         */
        private const val ARG_PHOTO = "ARG_PHOTO"
    }
}
