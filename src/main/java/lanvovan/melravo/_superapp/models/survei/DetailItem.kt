package lanvovan.melravo._superapp.models.survei

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/** The signed-in user's own rating of an internal survey. */
@Keep
data class DetailItem(
    @field:JsonKey("nilai")
    val nilai: Int? = null,

    @field:JsonKey("ulasan")
    val ulasan: String? = null
)
