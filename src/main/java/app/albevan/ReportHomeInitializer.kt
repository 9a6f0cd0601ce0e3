/*
 * Runs one of two setup steps for the report home screen, chosen by mode. Mode 0 checks location
 * providers and returns Unit. Any other mode returns the SearchViewModel from a ViewModelProvider
 * built with an API-backed factory.
 */
package app.albevan

import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import api.ApiConfig
import app.remote.SearchViewModel
import app.remote.SuperAppViewModelFactory
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity

class ReportHomeInitializer(private val activity: ReportHomeActivity,private val mode:Int):Function0<Any?>{
	override fun invoke(): Any? {
		return when(mode){
			0->{
				val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager

				val network_enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
				val gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)

				// The dialog appears only when both GPS and network are off; either one alone is
				// enough to open the add-report screen.
				if (!gps_enabled && !network_enabled) {
					activity.showLocationDialog()
				} else {
					activity.openAddReport()
				}
				Unit
			}
			else->{
				ViewModelProvider(activity, SuperAppViewModelFactory(ApiConfig(activity))).get(SearchViewModel::class.java)
			}
		}
	}

}
