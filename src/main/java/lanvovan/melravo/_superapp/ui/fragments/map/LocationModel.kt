package lanvovan.melravo._superapp.ui.fragments.map

import com.google.android.gms.maps.model.LatLng

/** A point shown on the map tab. */
data class LocationModel(val coordinates: LatLng)
