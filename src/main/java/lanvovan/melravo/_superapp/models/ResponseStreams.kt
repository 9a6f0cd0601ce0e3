package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class ResponseStreams(

    @b_2("data")
    val data: List<DataItemStream?>? = null,

    @b_2("success")
    val success: Boolean? = null,

    @b_2("message")
    val message: String? = null
)
