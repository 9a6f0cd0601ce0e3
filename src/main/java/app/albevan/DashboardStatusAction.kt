/*
 * Click handler that turns a dashboard entry's detail counts into a list of StatusItem and passes
 * it to ReportHomeActivity.showSubStatusDialog. The mode picks the group: 0 builds three entries,
 * 1 builds four, and any other value builds two. Each count falls back to 0 when detail or that
 * field is null.
 */
package app.albevan

import android.view.View
import lanvovan.melravo._superapp.activities.pengaduan.ReportHomeActivity
import lanvovan.melravo._superapp.models.report.DataItemDashboard

class DashboardStatusAction(
    private val dashboard: DataItemDashboard,
    private val activity: ReportHomeActivity,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // A missing detail still gives all three entries, each with count 0, rather than
                // an empty or shorter list.
                val statuses = listOf(
                    StatusItem(
                        "Menunggu Verifikasi",
                        dashboard.detail?.menungguVerifikasi ?: 0
                    ),
                    StatusItem("Terverifikasi", dashboard.detail?.terverifikasi ?: 0),
                    StatusItem(
                        "Gagal Diverifikasi",
                        dashboard.detail?.gagalDiverifikasi ?: 0
                    )
                )
                activity.showSubStatusDialog(statuses)
            }

            1 -> {
                val statuses = listOf(
                    StatusItem(
                        "Dialihkan ke SP4N Lapor",
                        dashboard.detail?.dialihkanKeSp4nLapor ?: 0
                    ),
                    StatusItem("Ditindaklanjuti", dashboard.detail?.ditindaklanjuti ?: 0),
                    StatusItem("Ditunda", dashboard.detail?.ditunda ?: 0),
                    StatusItem("Ditinjau Ulang", dashboard.detail?.ditinjauUlang ?: 0)
                )
                activity.showSubStatusDialog(statuses)
            }

            else -> {
                // Any mode other than 0 or 1, including negative values, lands here.
                val statuses = listOf(
                    StatusItem("Ditolak", dashboard.detail?.ditolak ?: 0),
                    StatusItem("Selesai", dashboard.detail?.selesai ?: 0)
                )
                activity.showSubStatusDialog(statuses)
            }
        }
    }

}
