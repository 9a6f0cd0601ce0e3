package app.albevan

/** The status filter of my reports: the name is sent to the backend, [kind] is the label shown. */
enum class ReportFilter(val kind: String) {
    semua("Semua"),
    menunggu_verifikasi("Menunggu Verifikasi"),
    terverifikasi("Terverifikasi"),
    gagal_diverifikasi("Gagal Diverifikasi"),
    dialihkan_ke_sp4n_lapor("Dialihkan ke SP4N Lapor"),
    ditindaklanjuti("Ditindaklanjuti"),
    ditunda("Ditunda"),
    ditinjau_ulang("Ditinjau Ulang"),
    ditolak("Ditolak"),
    selesai("Selesai")
}
