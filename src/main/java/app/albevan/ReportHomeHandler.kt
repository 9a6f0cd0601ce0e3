/*
 * Drives ReportHomeActivity's report list and dashboard views, with mode choosing what the
 * argument is. Mode 0 reacts to paging load states. Loading shows the spinner, and a finished load
 * with no items hides the list. Otherwise the list is shown and any prepend, append or refresh
 * error is logged. Other modes take a dashboard response and animate the total counter from the
 * last shown value. They then give three status cards click actions plus labels, counts, icons and
 * colours. The counter view's tag carries the last total between calls.
 */
package app.albevan

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.google.android.material.card.MaterialCardView
import lanvovan.melravo.R
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import lanvovan.melravo._superapp.models.report.DataItemDashboard
import lanvovan.melravo._superapp.models.report.ResponseDashboard

class ReportHomeHandler(private val activity: ReportHomeActivity,private val mode:Int):Function1<Any?,Unit>{

	override fun invoke(p1: Any?) {
		when(mode){
			0->{
				val state = p1 as CombinedLoadStates
				val refresh = state.refresh

				// Returning here skips the error check while a refresh is in progress.
				if (refresh is LoadState.Loading) {
					activity.binding.loading.visibility = View.VISIBLE
					activity.binding.swipeRefresh.isRefreshing = false
					return
				} else if (
					refresh is LoadState.NotLoading &&
					activity.reportAdapter?.itemCount == 0
				) {
					// Only an adapter reporting 0 items lands here. A null reportAdapter gives
					// null, which is not 0, so that case shows the list instead.
					activity.binding.loading.visibility = View.GONE
					activity.binding.swipeRefresh.isRefreshing = false
					activity.binding.recycleViewContainer.visibility = View.GONE
					return
				} else {
					activity.binding.recycleViewContainer.visibility = View.VISIBLE
					activity.binding.loading.visibility = View.GONE
					activity.binding.swipeRefresh.isRefreshing = false
				}

				// Error handling
				val error = when {
					// prepend is checked before append and refresh, so only the first error found
					// is logged. Refresh can still be Error here, never Loading.
					state.prepend is LoadState.Error -> state.prepend as LoadState.Error
					state.append is LoadState.Error -> state.append as LoadState.Error
					refresh is LoadState.Error -> refresh
					else -> null
				}

				error?.let {
					Log.d("ERROR GET PUBLIC REPORT", it.error.message.toString())
				}
			}
			else->{
				val value = p1 as ResponseDashboard?
				if(value!=null){
					val data = value.data as DataItemDashboard
					// total!! throws if the dashboard data has no total.
					val newValue  = data.total!!
					// The tag holds the last total shown, and -1 when unset marks the first
					// update. For example, a first total of 12 animates 0 to 12 over 600 ms.
					val currentValue = activity.binding.countText.tag as? Int ?: -1

					if (currentValue != newValue) {
						val animator = ValueAnimator.ofInt(
							if (currentValue < 0) 0 else currentValue,
							newValue
						).apply {
							duration = 600
							addUpdateListener {
								activity.binding.countText.text =
									(it.animatedValue as Int).toString()
							}
						}
						animator.start()
						// The tag is set at once, so a call arriving mid-animation compares
						// against the new target, not the displayed number.
						activity.binding.countText.tag = newValue
					} else {
						// With an unchanged total the text is written directly, without animation.
						activity.binding.countText.text = newValue.toString()
					}
					// The cards are looked up on every call, and the !! below throws if the layout
					// lacks any of them.
					val processedCard = activity.findViewById<MaterialCardView>(R.id.cardDiproses)
					val runningCard = activity.findViewById<MaterialCardView>(R.id.cardBerjalan)
					val doneCard = activity.findViewById<MaterialCardView>(R.id.cardSelesai)

					// Card Diproses
					ReportHomeActivity.setCardClickListener(
						processedCard!!,
						DashboardStatusAction(data, activity,0) // 0 = Diproses
					)

					// Card Berjalan
					ReportHomeActivity.setCardClickListener(
						runningCard!!,
						DashboardStatusAction(data, activity,1) // 1 = Berjalan
					)

					// Card Selesai
					ReportHomeActivity.setCardClickListener(
						doneCard!!,
						DashboardStatusAction(data, activity,2) // 2 = Selesai
					)




					// A missing groups object or count shows as 0.
					ReportHomeActivity.bindCard(
						processedCard,
						"Diproses",
						data.groups?.diproses ?: 0,
						R.drawable.status_proccess,
						ContextCompat.getColor(activity, R.color.status_diproses)
					)

					ReportHomeActivity.bindCard(
						runningCard,
						"Berjalan",
						data.groups?.berjalan ?: 0,
						R.drawable.status_running,
						ContextCompat.getColor(activity, R.color.status_berjalan)
					)

					ReportHomeActivity.bindCard(
						doneCard,
						"Selesai",
						data.groups?.selesai ?: 0,
						R.drawable.status_done,
						ContextCompat.getColor(activity, R.color.status_selesai)
					)
				}
			}
		}

	}

}
