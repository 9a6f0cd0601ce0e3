/*
 * Pairs a status label with its count, for the sub-status dialog.
 */
package app.albevan

data class StatusItem(
    val status: String,
    val jumlah: Int
)
