package lanvovan.melravo._superapp.models.survei

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DataItemSurveiEksternal(

    @field:JsonKey("is_active")
    val isActive: String? = null,

    @field:JsonKey("updated_at")
    val updatedAt: String? = null,

    @field:JsonKey("link")
    val link: String? = null,

    @field:JsonKey("created_at")
    val createdAt: String? = null,

    @field:JsonKey("id")
    val id: Int? = null,

    @field:JsonKey("judul")
    val judul: String? = null,

    @field:JsonKey("tipe")
    val tipe: String? = null,

    @field:JsonKey("uuid")
    val uuid: String? = null
)
