package app.style

import android.content.Context
import com.google.android.gms.maps.model.MapStyleOptions
import lanvovan.melravo.R

/** The maps' night style (the map tab's own). */
object MapStyleHelper {
    fun loadStyle(context: Context): MapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, R.raw.map_style_night)
}
