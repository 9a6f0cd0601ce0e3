/*
 * Shows a Google map with the user's own position marker and a bottom sheet listing nearby places
 * by category. Location comes from the fused provider: a one-off last-known read plus periodic
 * updates, which start in onResume and stop in onPause and onStop. Both write currentLocation and
 * redraw the single custom marker in updateLocationUI. Category chips and list taps read the last
 * known location and pass it to ResultDispatcher, while loadData turns a position and radius into
 * Resource values that showPlaces renders as list rows and place markers. checkLocationAndShow
 * checks Play Services, the location permission and an enabled provider, prompting through a
 * bottom sheet, a dialog and activity-result launchers. Until onMapReady stores googleMap, marker
 * drawing does nothing and camera moves fail and are only logged.
 */
package lanvovan.melravo._superapp.ui.fragments.map

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import lanvovan.melravo._superapp.models.JelajahItem

import app.permissions.CameraUtils
import lanvovan.melravo.databinding.BottomSheetLoadingBinding
import lanvovan.melravo.databinding.BottomSheetPermissionBinding
import app.views.binding.ReportScreenBinding
import app.map.MapDataCallback
import app.map.MapFragmentProvider
import B2.ResultDispatcher
import app.map.SearchTextWatcher
import app.remote.SuperAppViewModel
import app.remote.SuperAppViewModelFactory
import api.ApiConfig

import adapters.ItemDiffCallback
import adapters.JelajahAdapter
import adapters.LocationAdapter

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import api.ApiProvider

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.bottomsheet.BottomSheetBehavior

import com.google.android.gms.maps.CameraUpdateFactory

import lanvovan.melravo.R

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.launch
import androidx.lifecycle.liveData
import app.remote.Resource
import app.remote.ResponseLocation
import app.remote.SendLocationFlow
import app.remote.Status

import com.google.android.gms.maps.GoogleMap

import timber.log.Timber

import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.GoogleMap.OnMarkerClickListener

import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions

/**
 * Acts as its own map-ready and marker-click callback; getMapAsync(this) in onViewCreated
 * registers the map-ready half, and the shown code never registers the marker-click half.
 */
class MapFragment: Fragment(), OnMapReadyCallback, OnMarkerClickListener {

    /**
     * These three are built on first access by MapFragmentProvider with a distinct index each, not
     * when the fragment is constructed; viewModel is first touched in loadData.
     */
    val apiConfig: ApiConfig by lazy(MapFragmentProvider(this, 1) as () -> ApiConfig)
    val viewModelFactory: SuperAppViewModelFactory by lazy(MapFragmentProvider(this, 2) as () -> SuperAppViewModelFactory)
    private val viewModel: SuperAppViewModel by lazy(MapFragmentProvider(this, 3) as () -> SuperAppViewModel)

    lateinit var bottomSheetLoading: BottomSheetDialog
    lateinit var bottomSheetPermissionLocation: BottomSheetDialog
    /**
     * Set in onCreateView; reading binding while this is null throws, so binding may only be used
     * between onCreateView and the view's destruction.
     */
    private var _binding: ReportScreenBinding? = null
    val binding get() = _binding!!

    var categoryAdapter: JelajahAdapter? = null
    private var locationAdapter: LocationAdapter? = null
    private var googleMap: GoogleMap? = null
    var isMapReady = false
    var myLocationMarker: Marker? = null
    private var lokaKopiMarker: Marker? = null
    /**
     * Holds the place markers added by the last successful showPlaces, so the next success can
     * remove them from the map before adding new ones.
     */
    private val markers = ArrayList<Marker>()
    /**
     * Maps each place marker to its coordinates; it is cleared and refilled together with markers
     * so the two always describe the same set.
     */
    private val markerMap = mutableMapOf<Marker, LocationModel>()

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Latest known device position, written by fetchLastLocation and by every location update;
     * null until one of them delivers a fix.
     */
    var currentLocation: Location? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Set to false after the first update arrives, or when fetchLastLocation runs with
     * showMyLocation true.
     */
    var isFirstLocationUpdate = true
    private lateinit var locationCallback: LocationCallback
    private var locationRequest: LocationRequest? = null

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds for the location request: updates are requested every 5 s but may arrive as
     * often as every 1 s.
     */
    private val updateInterval = 5000L
    private val fastestInterval = 1000L

    /**
     * Any marker other than the user's own marker, which includes every place marker from
     * showPlaces, gets the same fixed toast text.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        try {
            if (marker == myLocationMarker) {
                Toast.makeText(requireContext(), "lokasi Anda", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(requireContext(), "lokasi LOKA KOPI", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Log.e("Click Marker", e.message.toString())
            e.printStackTrace()
        }
        // Returning false keeps the map's default marker handling, which centers on the marker and
        // opens its info window.
        return false
    }


    /**
     * Stores the map for later marker and camera calls, applies the night style if needed,
     * switches most built-in controls off and then draws the user's marker from the last known
     * location.
     */
    override fun onMapReady(mMap: GoogleMap) {
        this.googleMap = mMap

        // Only the night bit of uiMode is compared; day or undefined modes keep the default map
        // style.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // Night mode is active, we're using dark theme.
                try {
                    val success = mMap.setMapStyle(
                        MapStyleOptions.loadRawResourceStyle(
                            requireContext(), R.raw.map_style_night
                        )
                    )

                    // setMapStyle reports a style it cannot parse by returning false rather than
                    // throwing, so that case is only logged.
                    if (!success) {
                        Log.e(TAG, "Style parsing failed.")
                    }
                } catch (e: Resources.NotFoundException) {
                    Log.e(TAG, "Can't find style. Error: ", e)
                }
            }
        }

        // Map options are sent straight to the map delegate as transaction code and value
        try {
            mMap.mapType = 1
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // UI settings go through the UI settings delegate in the same way
        try {
            // Zoom buttons, compass, map toolbar and tilt are turned off, while rotation gestures
            // stay on.
            mMap.uiSettings.isZoomControlsEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            mMap.uiSettings.isMyLocationButtonEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            mMap.uiSettings.isCompassEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            mMap.uiSettings.isRotateGesturesEnabled = true
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            mMap.uiSettings.isMapToolbarEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            mMap.uiSettings.isTiltGesturesEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            mMap.isTrafficEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            // The built-in location dot stays off; the user's position is shown by the custom
            // marker from updateLocationUI instead.
            mMap.isMyLocationEnabled = false
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // register this fragment as map listener
        try {
            mMap.setOnMyLocationClickListener { }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        try {
            mMap.setOnMapLoadedCallback { }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // Runs after googleMap is stored, so updateLocationUI can add the marker; false leaves
        // isFirstLocationUpdate untouched.
        fetchLastLocation(false)
        // a place marker's info window: directions to it in Google Maps
        mMap.setOnInfoWindowClickListener { openGoogleMaps(it.position.latitude, it.position.longitude) }

        try {
            // Returning false lets the default button behavior continue after isMapReady is set.
            mMap.setOnMyLocationButtonClickListener {
                isMapReady = true
                false
            }
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Each call builds a fresh permission sheet and then either shows it (no permission) or checks
     * providers and optionally centers on currentLocation; with showMyLocation true the sheet goes
     * half-expanded and the camera animates to the user.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkLocationAndShow(showMyLocation: Boolean = false) {
        // The previous sheet is dismissed before the field is replaced, so only one permission
        // sheet can be on screen.
        if (::bottomSheetPermissionLocation.isInitialized) bottomSheetPermissionLocation.dismiss()
        bottomSheetPermissionLocation = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeFull)
        val api = GoogleApiAvailability.getInstance()
        val code = api.isGooglePlayServicesAvailable(requireContext())
        // Any nonzero availability status ends the method here: a resolvable one also gets the
        // Play Services error dialog, and every one gets the toast.
        if (code != 0) {
            if (api.isUserResolvableError(code)) {
                val dialog = api.getErrorDialog(this, code, 2404)
                dialog!!.show()
            }
            Toast.makeText(requireContext(), "Google Play Service Not Available", Toast.LENGTH_LONG)
                .show()
            return
        }

        // Without the permission the sheet cannot be dismissed by the user; only the grant button,
        // tapping containerTop or a later call can close it.
        if (!CameraUtils.hasPermission(requireActivity(), "location")) {
            val bindingLocBS = BottomSheetPermissionBinding.inflate(layoutInflater)
            bottomSheetPermissionLocation.setContentView(bindingLocBS.root)
            val behavior = bottomSheetPermissionLocation.behavior
            behavior.isDraggable = true
            behavior.peekHeight = 0

            val window = bottomSheetPermissionLocation.window
            val layoutParams = window!!.attributes
            // The sheet was just created and is not showing yet, so this branch normally does
            // nothing; the callback below removes the dimming once it expands.
            if (bottomSheetPermissionLocation.behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                layoutParams.dimAmount = 0.0F
                bottomSheetPermissionLocation.window?.attributes = layoutParams
            }
            bottomSheetPermissionLocation.behavior.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Hidden states are ignored; only reaching the expanded state changes the
                    // window's dim amount.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        return
                    }

                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            // The bottom sheet is fully expanded
                            layoutParams.dimAmount = 0.0f
                            bottomSheetPermissionLocation.window?.attributes = layoutParams
                        }
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            // The answer arrives in locationPermissionLauncher, which calls this method again on
            // grant.
            bindingLocBS.btnGrantedPermissionLocation.setOnClickListener {
                locationPermissionLauncher.launch(ACCESS_FINE_LOCATION)
            }

            bottomSheetPermissionLocation.setContentView(bindingLocBS.root)
            // Non-cancelable, so back press and outside taps leave the sheet open.
            bottomSheetPermissionLocation.setCancelable(false)
            bottomSheetPermissionLocation.show()
        } else {
            // With permission granted, the freshly built sheet is dismissed even though it was
            // never shown.
            bottomSheetPermissionLocation.dismiss()

            val locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // The settings dialog appears only when both the network and GPS providers are off;
            // with either one on, the flow continues silently.
            if (!networkEnabled && !gpsEnabled) {
                showEnableLocationDialog()
            }

            // Needs a stored fix: without currentLocation only a toast is shown and the camera
            // stays put; moveCamera with true makes an instant jump rather than an animation.
            if (showMyLocation) {
                try {
                    currentLocation?.let {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
                        moveCamera(LatLng(it.latitude, it.longitude), true)
                    } ?: run {
                        Toast.makeText(
                            requireContext(),
                            "Lokasi anda tidak ada",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Inflates the layout and keeps the binding until the view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ReportScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Wires the lists, search box, chips and bottom sheet, builds the location request and
     * callback, and asks for the map; the location client and request are created here, so
     * checkLocationSettings and startLocationUpdates depend on this having run.
     */
    @SuppressLint("NotifyDataSetChanged") override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val sharedPref = context.getSharedPreferences(context.getString(R.string.prefSession), Context.MODE_PRIVATE)
        val sharedPrefUser = context.getSharedPreferences(context.getString(R.string.prefUser), Context.MODE_PRIVATE)
        val sharedPrefIntro = context.getSharedPreferences(context.getString(R.string.prefIntro), Context.MODE_PRIVATE)
        val sharedPrefDevice = context.getSharedPreferences(context.getString(R.string.prefDevice), Context.MODE_PRIVATE)
        val sharedPrefDeviceEditor = sharedPrefDevice.edit()
        val sharedPrefEditor = sharedPref.edit()
        val sharedPrefEdit = sharedPrefUser.edit()
        val editorIntro = sharedPrefIntro.edit()

        // The loading sheet is prepared here, expanded and non-cancelable, but is not shown in
        // this method.
        bottomSheetLoading = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeLoading)
        val loadingBinding = BottomSheetLoadingBinding.inflate(LayoutInflater.from(requireContext()))
        val behavior = bottomSheetLoading.behavior
        behavior.isDraggable = true
        behavior.peekHeight = 0
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)

        bottomSheetLoading.setCancelable(false)
        bottomSheetLoading.setContentView(loadingBinding.root)
        // Tapping a location row pans the camera there with the animated branch of moveCamera, so
        // the place ends up above the bottom sheet.
        locationAdapter = LocationAdapter { location ->
            try {
                moveCamera(LatLng(location.coordinates.latitude, location.coordinates.longitude), false)
            } catch (e: Exception) {
                Log.e("Exception click marker", e.toString())
                e.printStackTrace()
            }
        }

        with(binding.recyclerPrimary) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = locationAdapter
            isNestedScrollingEnabled = false
        }


        // Starts with an empty list; showPlaces fills it with submitList.
        categoryAdapter = JelajahAdapter(ItemDiffCallback(17) as DiffUtil.ItemCallback<JelajahItem>).apply { items = emptyList() }

        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.containerTop.setOnClickListener {
            bottomSheetPermissionLocation.dismiss()
        }

        with(binding.recyclerSecondary) {
            this.layoutManager = layoutManager
            adapter = categoryAdapter
            isNestedScrollingEnabled = false
            // Every scroll step, however small, triggers a full notifyDataSetChanged, which also
            // fires the empty-text observer below.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Notifies the attached observers that the underlying data has been changed
                    // and any View reflecting the data set should refresh itself.
                    categoryAdapter?.notifyDataSetChanged()
                }
            })
            // Returning false in each case lets the list still handle the event itself; the parent
            // is only told not to steal the gesture between press and release.
            setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Disallow the touch request for parent scrolling on touch of child view
                        this.requestDisallowInterceptTouchEvent(true)
                        false
                    }

                    MotionEvent.ACTION_UP -> {
                        // Allow the touch request for parent scrolling on touch of child view
                        this.requestDisallowInterceptTouchEvent(false)
                        false
                    }

                    else -> false
                }
            }
        }
        // Reacts only to whole-set change notifications: emptyText shows when the adapter holds
        // zero items and hides otherwise.
        categoryAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                val emptyTextView = binding.emptyText
                emptyTextView.visibility = if (categoryAdapter!!.itemCount==0) View.VISIBLE else View.GONE
            }
        })
        binding.inputSearch.addTextChangedListener(SearchTextWatcher(this, 0))

        val clearIcon = ContextCompat.getDrawable(requireContext(), R.drawable.baseline_clear_24)

        // A release counts as a clear tap when it falls within the end drawable's width from the
        // right edge, e.g. view width 800 px and icon 48 px means x of 752 or more; the listener
        // returns false, so the field still receives the touch.
        binding.inputSearch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val drawableEnd = binding.inputSearch.compoundDrawables[2] // Get the end drawable

                if (drawableEnd != null && event.x >= binding.inputSearch.width - drawableEnd.bounds.width()) {
                    binding.inputSearch.text = null // Clear the text in the EditText
                    true
                }
            }
            false
        }

        // Set the TextWatcher to show/hide the clear icon based on text availability
        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The end drawable exists only while there is text, so the clear-tap check above finds
            // null on an empty field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val clearIcon = if (s.isNullOrEmpty()) null else clearIcon
                binding.inputSearch.setCompoundDrawablesWithIntrinsicBounds(null, null, clearIcon, null)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // a place of the list: the camera goes to it (B2.ResultDispatcher kind 4, with the current location)
        categoryAdapter?.clickListener = MapDataCallback { place ->
            fusedLocationClient?.lastLocation?.addOnSuccessListener { ResultDispatcher(4, this, place).invoke(it) }
        }

        // the place categories (getCategoryMap), a chip each: a tap loads its places near the current location (B2.ResultDispatcher kind 5)
        viewLifecycleOwner.lifecycleScope.launch {
            // A null body or a failed call is caught by runCatching, so the list falls back to
            // empty and no chips are added; a toast appears unless the failure is a coroutine
            // cancellation from the view being destroyed.
            runCatching { ApiProvider.getService(requireContext()).getCategoryMap().body()!!.data }
                .onFailure { if (it !is kotlinx.coroutines.CancellationException) Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT).show() }.getOrNull().orEmpty().filterNotNull().forEach { category ->
                binding.root.findViewById<ChipGroup>(R.id.chipsCategory).addView(Chip(requireContext()).apply {
                    text = category.nama
                    isCheckable = true
                    // Nothing happens if the location client is absent; otherwise the last known
                    // location, possibly null, is passed on together with this chip's category.
                    setOnClickListener { fusedLocationClient?.lastLocation?.addOnSuccessListener { ResultDispatcher(5, this@MapFragment, category).invoke(it) } }
                })
            }
        }

        // Row clicks on the category list are only logged with the current item count.
        categoryAdapter?.onItemClick = {
            timber.log.Timber.e("Item cf2 : ${categoryAdapter?.items?.size}")
        }


        // isFitToContents false allows the separate half-expanded state, and halfExpandedRatio 0.5
        // puts it at half the parent's height.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.locationBottomSheet)
        bottomSheetBehavior.isFitToContents = false
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        bottomSheetBehavior.halfExpandedRatio = 0.5f
        bottomSheetBehavior.isDraggable = true

        val screenHeight = resources.displayMetrics.heightPixels
        // Peek is 20% of the screen height, e.g. 2400 px gives 480 px in the collapsed state.
        val peekHeight = (screenHeight * 0.2).toInt()
        bottomSheetBehavior.peekHeight = peekHeight
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Only the bottom margin changes, to 16 dp in pixels, e.g. density 2.75 gives 44 px.
        val params = binding.fabPrimary.layoutParams as CoordinatorLayout.LayoutParams
        params.setMargins(
            params.leftMargin,
            params.topMargin,
            params.rightMargin,
            (16 * resources.displayMetrics.density).toInt() // Adjust the margin as needed
        )
        binding.fabPrimary.layoutParams = params

        // Runs before the map and location client exist, so at this point it can only show the
        // permission sheet or the provider dialog.
        checkLocationAndShow(showMyLocation = false)

        // If the map container holds no SupportMapFragment, onMapReady never runs and googleMap
        // stays null.
        val mapFragment = childFragmentManager
            .findFragmentById(R.id.map_container_layout) as SupportMapFragment?
        mapFragment?.let { map ->
            map.getMapAsync(this)
        }

        // High accuracy, a 5 s interval with a 1 s minimum, and waiting for an accurate first fix;
        // the same request is used for both the settings check and the updates.
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, updateInterval).apply {
            setMinUpdateIntervalMillis(fastestInterval)
            setGranularity(0)
            setWaitForAccurateLocation(true)
        }.build()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        binding.fabPrimary.setImageResource(R.drawable.ic_baseline_location_disabled_24)

        // Initial location request
        locationCallback = object : LocationCallback() {
            override fun onLocationAvailability(locationStatus: LocationAvailability) {
                //Check if location is enabled
                if (!locationStatus.isLocationAvailable) {
                    Timber.tag("Location Status").e("Disabled!!!")
                } else {
                    Timber.tag("Location Status").e("Enabled!!!")
                }
            }

            // lastLocation may be null, which updateLocationUI skips; the camera does not follow
            // these updates.
            override fun onLocationResult(locationResult: LocationResult) {
                // Handle the location update
                currentLocation = locationResult.lastLocation
                updateLocationUI(currentLocation)

                // Mark that the first update has been received
                isFirstLocationUpdate = false
            }
        }


        // The button reruns the full permission and provider check with camera centering on.
        binding.fabPrimary.setOnClickListener {
            checkLocationAndShow(showMyLocation = true)
        }
        // The insets are passed through unchanged and not consumed.
        ViewCompat.setOnApplyWindowInsetsListener(requireView()) { _, insets ->
            // Handle the insets here

            insets
        }

        /** set gradient background */
        val gradientDrawable = if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0xFF121212.toInt(), 0x88121212.toInt(), 0x00000000.toInt())
            )
        } else {
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(0xFFFFFFFF.toInt(), 0x66FFFFFF.toInt(), 0x00FFFFFF.toInt())
            )
        }

        // Both gradients run top to bottom from opaque through half-transparent to fully
        // transparent, with the dark or light stops chosen by the night bit of uiMode.
        binding.dividerView.background = gradientDrawable


        // Focusing the search field drops the sheet to its peek height; losing focus leaves it as
        // it is.
        binding.inputSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
    }

    /**
     * Runs when a show or hide transaction toggles this fragment; showing it again repeats the
     * permission and provider checks without moving the camera.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            checkLocationAndShow(showMyLocation = false)
        }
    }

    /**
     * Creates the user's marker once and then only moves it, so repeated updates never stack
     * markers; a null location is ignored.
     */
    private fun updateLocationUI(location: Location?) {
        location?.let { loc ->
            // make the existing marker visible again before a new one is prepared
            myLocationMarker?.let {
                try {
                    it.isVisible = true
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }

            val myLocation = LatLng(loc.latitude, loc.longitude)
            val myLocationMarkerOptions = MarkerOptions()
                .position(myLocation)
                .also { markerOptions ->
                    val patternString = "EEE, dd MMM yyyy"
                    val patternStringTime = "HH:mm"
                    val simpleDateFormat = SimpleDateFormat(patternString, Locale("in", "ID"))
                    val simpleDateFormatTime = SimpleDateFormat(patternStringTime, Locale("in", "ID"))

                    val userProperties = mapOf(
                        "user_email" to "user@example.com", // Replace with the user's email
                        "user_name" to "John Doe", // Replace with the user's name
                        "user_id" to "12345" // Replace with the user's ID
                    )
                    // The vector drawable is rendered to a bitmap at its intrinsic size, then
                    // scaled to 110 × 110 px for the marker icon; a missing drawable leaves the
                    // default pin.
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.my_location)
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        drawable.draw(canvas)
                        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 110, 110, true)
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap))
                    }
                }


            // The options are built on every call but used only when no marker exists yet; if
            // googleMap is still null, no marker is made and the next call tries again.
            if (myLocationMarker == null) {
                googleMap?.apply {
                    myLocationMarker = addMarker(myLocationMarkerOptions)
                }
            }
            // Every call, including the one that creates the marker, ends by setting its position
            // to the new fix.
            myLocationMarker?.position = myLocation
        }
    }

    /**
     * Centers the map on the point at zoom 18, then recenters on a spot a quarter screen height
     * lower, so the point sits above the bottom sheet; true jumps instantly, false animates the
     * last step. Without a map the null assertion throws and is only logged.
     */
    fun moveCamera(simpleLatLng: LatLng, isFirstLocationUpdate: Boolean) {
        try {
            if (isFirstLocationUpdate) {
                // A quarter of the screen height, e.g. 2000 px gives a 500 px offset.
                val bottomSheetHeight = (resources.displayMetrics.heightPixels * 0.25).toInt()
                val cameraUpdateAnimate = CameraUpdateFactory.newLatLngZoom(simpleLatLng, 18f)
                googleMap!!.moveCamera(cameraUpdateAnimate)

                // shift the target down so it stays visible above the bottom sheet
                val target = googleMap!!.cameraPosition.target
                val projection = googleMap!!.projection
                // Example: if the target projects to (540, 1000), the new center is the LatLng
                // under (540, 1500), so after the move the target appears 500 px above the middle.
                val screenPoint = projection.toScreenLocation(target)
                val centerCamera = projection.fromScreenLocation(
                    Point(screenPoint.x, screenPoint.y + bottomSheetHeight)
                )

                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(centerCamera, 18f)
                googleMap!!.moveCamera(cameraUpdate)


            } else {
                val bottomSheetHeight = (resources.displayMetrics.heightPixels * 0.25).toInt()
                val cameraUpdateAnimate = CameraUpdateFactory.newLatLngZoom(simpleLatLng, 18f)
                googleMap!!.moveCamera(cameraUpdateAnimate)

                val target = googleMap!!.cameraPosition.target
                val projection = googleMap!!.projection
                val screenPoint = projection.toScreenLocation(target)
                val latLng = projection.fromScreenLocation(
                    Point(screenPoint.x, screenPoint.y + bottomSheetHeight)
                )
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 18f)
                // Unlike the other branch, this final recentering is animated.
                googleMap!!.animateCamera(cameraUpdate)
            }
        } catch (e: Exception) {
            Log.e("setupCameraPositon", "Error setupCameraPositon", e)
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment starts. On a grant the check runs again and now takes the provider
     * branch; on a denial nothing changes.
     */
    private val locationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            checkLocationAndShow(showMyLocation = false)
        }
    }

    /**
     * Asks the settings client whether the current request can be met; a resolvable failure
     * launches the system resolution, and any other failure is ignored. locationRequest must
     * already be built in onViewCreated.
     */
    fun checkLocationSettings() {
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest!!)
        val task = LocationServices.getSettingsClient(requireContext()).checkLocationSettings(builder.build())
        task.addOnCompleteListener { result ->
            if (!result.isSuccessful) {
                val exception = result.exception
                if (exception is ResolvableApiException) {
                    enableLocationLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
                }
            }
        }
    }

    /**
     * Updates start only when the user accepts the settings change; a cancel result leaves them
     * off.
     */
    private val enableLocationLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            startLocationUpdates()
        }
    }

    /**
     * Non-cancelable, so the user must choose Oke, which runs the settings check, or Cancel.
     */
    private fun showEnableLocationDialog() {
        AlertDialog.Builder(requireContext()).apply {
            setTitle("Enable Location")
                .setPositiveButton("Oke", DialogInterface.OnClickListener { _, _ -> checkLocationSettings() })
                .setNegativeButton("Cancel", DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() })
            setCancelable(false)
            show()
        }
    }

    /**
     * A success result reruns the check with camera centering on.
     */
    private val gpsSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            checkLocationAndShow(showMyLocation = true)
        }
    }

    /**
     * Does nothing without permission; otherwise updates are delivered on the main thread and the
     * marker is redrawn at once from the stored fix, if any.
     */
    private fun startLocationUpdates() {
        if (!CameraUtils.hasPermission(requireActivity(), "location")) return
        fusedLocationClient!!.requestLocationUpdates(locationRequest!!, locationCallback, Looper.getMainLooper())
        refreshLocation()
    }

    /** The map tab was chosen in the bottom navigation: the map follows the current location again. */
    fun onTabSelected() = refreshLocation()

    /**
     * When no fix has been stored yet, the null assertion throws and the exception is logged, so
     * no marker is drawn.
     */
    fun refreshLocation(){
        try {
            updateLocationUI(currentLocation!!)
        } catch (e: Exception) {
            Log.e("Error updateLocationUI", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * A one-off read of the provider's cached location; a null result leaves currentLocation and
     * the marker unchanged.
     */
    fun fetchLastLocation(showMyLocation: Boolean = true) {
        if (showMyLocation) {
            isFirstLocationUpdate = false
        }

        val fl = fusedLocationClient
        fl?.lastLocation?.addOnSuccessListener { location: Location? ->
            location?.also {
                currentLocation = it
                updateLocationUI(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startLocationUpdates()
    }

    /**
     * Each call starts a new liveData observed for the view's lifetime, and every Resource it
     * emits goes to showPlaces.
     */
    fun loadData(latitude: Double?, longitude: Double?, radius: Int?){
        try {
            viewLifecycleOwner.lifecycleScope.launch {
                // Latitude and longitude are narrowed to Float before they reach SendLocationFlow;
                // radius is passed as given.
                liveData { SendLocationFlow(viewModel, latitude!!.toFloat(), longitude!!.toFloat(), radius)(this) }
                    .observe(viewLifecycleOwner) { resource -> showPlaces(resource) }
            }
        } catch (e: Exception){
            Log.e("get data", e.message.toString())
        }
    }

    // The places of the category, grouped under their (sub-)category titles, in the list and as markers.
    private fun showPlaces(resource: Resource<ResponseLocation>) {
        // LOADING and ERROR change only the progress indicator and toast, so the previous list and
        // markers stay until a SUCCESS arrives.
        when (resource.status) {
            Status.LOADING -> binding.progressIndicator.visibility = View.VISIBLE
            Status.ERROR -> {
                binding.progressIndicator.visibility = View.GONE
                Toast.makeText(requireContext(), resource.message, Toast.LENGTH_SHORT).show()
            }
            Status.SUCCESS -> {
                binding.progressIndicator.visibility = View.GONE
                val items = ArrayList<JelajahItem>()
                // The old place markers are removed from the map before the new ones are added, so
                // results from successive loads never mix.
                markers.forEach { it.remove() }
                markers.clear()
                markerMap.clear()
                // Each category forms a group, followed by one group per subcategory. Example:
                // category A with two places, an empty subcategory B and a subcategory C with one
                // place gives header A, two rows, header C and one row.
                resource.data?.data?.detailKategori.orEmpty().filterNotNull().forEach { kategori ->
                    val groups = listOf(kategori.namaKategori to kategori.lokasi) +
                        kategori.subCategory.orEmpty().map { it.namaKategori to it.lokasi }
                    groups.forEach { (title, places) ->
                        val kept = places.orEmpty().filterNotNull()
                        // A group with no non-null places adds no header, and a null title becomes
                        // an empty header.
                        if (kept.isNotEmpty()) items.add(JelajahItem.SubHeader(title.orEmpty()))
                        kept.forEach { place ->
                            items.add(JelajahItem.Location(place))
                            val lat = place.latitude?.toDoubleOrNull()
                            val lng = place.longitude?.toDoubleOrNull()
                            // A place still gets a list row when its coordinates are missing or
                            // not numeric, but gets a marker only when both parse as doubles.
                            if (lat != null && lng != null) {
                                googleMap?.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(place.namaLokasi))?.let {
                                    markers.add(it)
                                    markerMap[it] = LocationModel(LatLng(lat, lng))
                                }
                            }
                        }
                    }
                }
                // The rows replace the adapter's list in one submission, after every group has
                // been processed.
                categoryAdapter?.submitList(items)
            }
        }
    }

    /**
     * The guard allows calls before onViewCreated has created the behavior; the sheet is set to
     * half-expanded.
     */
    fun collapseBottomSheet(){
        if (::bottomSheetBehavior.isInitialized) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
        }
    }

    /**
     * Builds a google.navigation URI for the point and limits it to the Google Maps app;
     * info-window taps call this.
     */
    fun openGoogleMaps(locationLat: Double, locationLong: Double) {
        // Create an Intent to navigate to the destination on Google Maps
        val gmmIntentUri = Uri.parse("google.navigation:q=$locationLat,$locationLong")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps") // Set the package to open in Google Maps app

        // Check if Google Maps app is available before starting the intent
        if (mapIntent.resolveActivity(requireContext().packageManager) != null) {
            // Starts only when the Maps app can handle the intent; otherwise a toast is shown.
            startActivity(mapIntent)
        } else {
            Toast.makeText(requireContext(), "Google Maps is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Updates stop whenever the fragment leaves the screen; onResume requests them again.
     */
    override fun onStop() {
        super.onStop()
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onPause() {
        super.onPause()
        fusedLocationClient?.removeLocationUpdates(locationCallback)
    }
}
