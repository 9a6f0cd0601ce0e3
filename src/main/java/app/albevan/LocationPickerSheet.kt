/*
 * A bottom-sheet dialog fragment that lets the user choose a point on a map, shows the geocoded
 * address for it and lists place-search suggestions. onCreate sets up the Places client and reads
 * optional coordinates from the arguments. onCreateView checks the layout, builds the binding,
 * asks for the map asynchronously and attaches the listeners. onMapReady then styles and centres
 * the map, seeds selectedLocation and starts an address lookup. The fragment forwards its
 * lifecycle to the MapView, and every path that touches binding needs onCreateView to have run
 * first.
 */
package app.albevan

import android.content.res.Resources
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SheetPickLocationBinding
import app.map.SearchTextWatcher
import app.report.ui.ForwardingListener
import app.style.MapStyleHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import lanvovan.melravo.R
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationPickerSheet : BottomSheetDialogFragment(), OnMapReadyCallback {

    /**
     * Null before onCreateView and after onDestroy; the binding getter throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: SheetPickLocationBinding? = null
    val binding get() = _binding!!

    /**
     * Assigned only in onMapReady, so any read before the async map load completes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMap: GoogleMap
    private var initialLocation: Location? = null
    var selectedLocation: Location? = null
    lateinit var placesClient: PlacesClient
    lateinit var placeAdapter: PlaceAdapter
    var suggestions: List<com.google.android.libraries.places.api.model.AutocompletePrediction> = emptyList()
    /**
     * Returns the same instance as placeAdapter, so it fails the same way if read before
     * onCreateView.
     */
    val suggestionsAdapter get() = placeAdapter

    var onLocationPicked: ((location: Location, address: String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isInitialized check skips a second initialisation when the sheet opens again; the
        // application context keeps the SDK from holding on to this fragment's activity.
        if (!Places.isInitialized()) Places.initializeWithNewPlacesApiEnabled(requireContext().applicationContext, getString(R.string.google_api_key))
        placesClient = Places.createClient(requireContext())
        // initialLocation is set only when a bundle exists, and missing "lat" or "lng" keys fall
        // back to the same defaults that onMapReady uses when initialLocation stays null.
        val locArgs = arguments
        if (locArgs != null) {
            val loc = android.location.Location("DEFAULT")
            loc.latitude = locArgs.getDouble("lat", -6.2)
            loc.longitude = locArgs.getDouble("lng", 106.816666)
            initialLocation = loc
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_pick_location, container, false)

        val btnUseLocation = view.findViewById<MaterialButton>(R.id.btnUseLocation)
        val centerMarker = view.findViewById<ImageView>(R.id.centerMarker)
        val close = view.findViewById<ImageButton>(R.id.close)
        val edtSearch = view.findViewById<EditText>(R.id.etSearch)
        val mapView = view.findViewById<MapView>(R.id.mapView)
        val rvPlaces = view.findViewById<RecyclerView>(R.id.rvPlaces)
        val tvAddress = view.findViewById<TextView>(R.id.tvAddress)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)

        // Every view of the layout is required; report the first one that is missing
        val missingId = when {
            btnUseLocation == null -> R.id.btnUseLocation
            centerMarker == null -> R.id.centerMarker
            close == null -> R.id.close
            edtSearch == null -> R.id.etSearch
            mapView == null -> R.id.mapView
            rvPlaces == null -> R.id.rvPlaces
            tvAddress == null -> R.id.tvAddress
            tvTitle == null -> R.id.tvTitle
            else -> 0
        }
        // Zero works as the "nothing missing" value because generated resource IDs are never zero;
        // if both close and mapView were absent, the when stops at close and only that name is
        // reported.
        if (missingId != 0) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // The cast requires the layout root to be a CoordinatorLayout, or it throws
        // ClassCastException; centerMarker and tvTitle are checked above but are not passed into
        // the binding.
        _binding = SheetPickLocationBinding(view as androidx.coordinatorlayout.widget.CoordinatorLayout, btnUseLocation, close, edtSearch, mapView, rvPlaces, tvAddress)

        // MapView needs onCreate forwarded before getMapAsync, and passing savedInstanceState lets
        // it restore its own state.
        mapView.onCreate(savedInstanceState)

        // The fragment itself is the callback, so onMapReady runs later, once the map has loaded.
        mapView.getMapAsync(this)

        binding.mapView.setOnTouchListener(MapTouchListener())

        btnUseLocation.setOnClickListener(PickerButtonListener(this, 0))
        close.setOnClickListener(PickerButtonListener(this, 1))

        placeAdapter = PlaceAdapter(PlaceSelectionHandler(this, 0))
        rvPlaces.layoutManager = LinearLayoutManager(requireContext())
        rvPlaces.adapter = placeAdapter

        edtSearch.addTextChangedListener(SearchTextWatcher(this, 1))

        return binding.root
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        val uiMode = resources.configuration.uiMode
        // Masking keeps only the night bits, so day mode and undefined night mode both leave the
        // default map style.
        if (uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
            try {
                val success = googleMap.setMapStyle(MapStyleHelper.loadStyle(requireContext()))
                // setMapStyle returns false when the style cannot be parsed; the failure is only
                // logged and the map keeps its default look.
                if (!success) Log.e(TAG, "Style parsing failed.")
            } catch (e: Resources.NotFoundException) { Log.e(TAG, "Can't find style. Error: ", e) }
        }

        // These fallbacks match the defaults in onCreate, so the start point is the same with or
        // without arguments.
        val startLat = initialLocation?.latitude ?: -6.2
        val startLng = initialLocation?.longitude ?: 106.816666
        val latLng = LatLng(startLat, startLng)

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f))

        // Seeding the selection from the start point lets it be used before the user moves the
        // map.
        selectedLocation = toLocation(latLng)
        updateAddress(latLng)

        googleMap.setOnCameraIdleListener(ForwardingListener(this, 5))
    }

    fun updateAddress(latLng: LatLng) {
        // the geocoder asks the network: off the main thread, the address shown back on it
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val geocoder = Geocoder(requireContext(), Locale.getDefault())
                // With at most one result requested, a null or empty list both give a null address
                // and the fallback text.
                val addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                val addr = addresses?.let {
                    it.firstOrNull()
                }
                val address = addr?.getAddressLine(0)
                withContext(Dispatchers.Main) {
                    binding.tvAddress.text = address ?: "Alamat tidak ditemukan"
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.tvAddress.text = "Alamat tidak ditemukan"
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not a BottomSheetDialog or the sheet view is not found, the sheet keeps
        // its default behaviour.
        val dialog = dialog as? BottomSheetDialog
        val bottomSheet: View? = dialog?.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val params = bottomSheet.layoutParams
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging off, vertical drags go to the map rather than moving the sheet;
            // skipCollapsed with isHideable sends a dismissal straight to hidden.
            behavior.isDraggable = false
            behavior.isHideable = true
            behavior.skipCollapsed = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The map is destroyed before binding is cleared, because the getter throws once _binding
        // is null.
        binding.mapView.onDestroy()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    companion object {
        private const val TAG = "ContentValues"
        /**
         * Builds a Location with the "MAP_PICKER" provider and a fixed 10-metre accuracy; no time
         * is set, so only the coordinates carry over from the LatLng.
         */
        fun toLocation(lng: LatLng): android.location.Location {
            val location = android.location.Location("MAP_PICKER")
            location.latitude = lng.latitude
            location.longitude = lng.longitude
            location.accuracy = 10f
            return location
        }
    }
}
