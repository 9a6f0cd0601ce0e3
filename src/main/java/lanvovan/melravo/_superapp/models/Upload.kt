package lanvovan.melravo._superapp.models

import serialization.SerializedName

import androidx.annotation.Keep

@Keep
data class Upload(
    @SerializedName("videoId")
    val videoId: String? = null
)
