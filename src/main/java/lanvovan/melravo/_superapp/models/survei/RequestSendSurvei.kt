package lanvovan.melravo._superapp.models.survei

import androidx.annotation.Keep

/** A rating sent for an internal survey. */
@Keep
data class RequestSendSurvei(
    val surveiId: Int?,
    val ulasan: String?,
    val nilai: Int?
)
