package lanvovan.melravo._superapp.models.survei

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The signed-in user's own rating of an internal survey. */
@Keep
data class DetailItem(
    @field:SerializedName("nilai")
    val nilai: Int? = null,

    @field:SerializedName("ulasan")
    val ulasan: String? = null
)
