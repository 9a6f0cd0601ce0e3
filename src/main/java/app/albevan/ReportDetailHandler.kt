/*
 * Applies data delivered to ReportDetailActivity to its views, with mode fixing what the single
 * argument is. Mode 0 takes an Int position and refreshes the counter against the gallery size.
 * Mode 1 fills the detail texts, the status chip colour and the photo gallery from a
 * ResponseReportDetail. Mode 2 sends a status history list to statusAdapter, and any other mode
 * sets the swipe-refresh spinner from a Boolean. Each instance acts as one observer shaped as a
 * function, one per data stream.
 */
package app.albevan

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import lanvovan.melravo._superapp.activities.pengaduan.ReportDetailActivity
import lanvovan.melravo._superapp.models.report.DataItemStatus
import lanvovan.melravo._superapp.models.report.DataReportDetail
import lanvovan.melravo._superapp.models.report.ResponseReportCheck
import lanvovan.melravo._superapp.models.report.ResponseReportDetail
import lanvovan.melravo.R

class ReportDetailHandler(private val activity: ReportDetailActivity,private val mode:Int):Function1<Any?,Unit>{
	override fun invoke(p1: Any?) {
		when(mode){
			0->{
				// The position comes from the argument, while the total is read from the gallery's
				// current list at call time.
				val value = p1 as Int
				activity.updateCount(value,activity.galleryAdapter.currentList.size)
			}
			1->{
				// A null response matches no branch, so the previous values stay on screen.
				val response = p1 as ResponseReportDetail?
				when(response){
					is ResponseReportDetail->{
						(response.data as DataReportDetail).let {
							activity.binding.labelThird.text = it.judul
							activity.binding.labelSecond.text = it.detailAduan
							activity.binding.layoutName.text = it.detailLokasiTambahan
							// layoutEmail is only ever shown here, never hidden, so a later
							// response with a null namaOpd keeps the earlier text visible.
							if(it.namaOpd != null){
								activity.binding.layoutEmail.visibility = View.VISIBLE
								activity.binding.layoutEmail.text = it.namaOpd
							}
							activity.binding.inputPhone.text = it.createdAtHuman

							activity.binding.inputName.text =it.statusLabel

							activity.binding.inputName.apply {
								// status!! throws on a null status. Any unlisted value gets the
								// pending colour, the same as menunggu_verifikasi.
								val bg = when (it.status!!) {
									"selesai" -> ContextCompat.getColor(context, R.color.status_done)
									"ditindaklanjuti" -> ContextCompat.getColor(context, R.color.status_process)
									"gagal_diverifikasi" -> ContextCompat.getColor(context, R.color.status_failed)
									"ditinjau_ulang" -> ContextCompat.getColor(context, R.color.status_review)
									"terverifikasi" -> ContextCompat.getColor(context, R.color.status_verified)
									"ditolak" -> ContextCompat.getColor(context, R.color.status_rejected)
									"dialihkan_ke_sp4n_lapor" -> ContextCompat.getColor(context, R.color.status_forwarded)
									"ditunda" -> ContextCompat.getColor(context, R.color.status_hold)
									"menunggu_verifikasi" -> ContextCompat.getColor(context, R.color.status_pending)
									else -> ContextCompat.getColor(context, R.color.status_pending)
								}
								chipBackgroundColor = ColorStateList.valueOf(bg)
							}

							val foto = it.foto as List<String>
							activity.galleryAdapter.apply {
								submitList(foto)
							}
							// The counter restarts at position 0 with the new photo count, e.g.
							// three photos give updateCount(0, 3).
							activity.updateCount(0,foto.size)
						}
					}
				}
			}
			2->{
				val response = p1 as ResponseReportCheck?
				if(response!=null){
					val list = response.data as ArrayList<DataItemStatus>
					activity.statusAdapter?.apply {
						// The adapter receives a copy rather than the response's own list.
						submitList(list.toList())
					}
				}
			}
			else->{
				// A null argument throws here, because !! is applied after the nullable cast.
				activity.binding.swipeRefresh.isRefreshing = (p1 as Boolean?)!!
			}
		}
	}

}
