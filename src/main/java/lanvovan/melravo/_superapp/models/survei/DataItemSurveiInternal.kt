/*
 * Same fields as DataItemSurveiEksternal plus detail, a nested list of DetailItem that Gson fills
 * element by element from the detail array.
 */
package lanvovan.melravo._superapp.models.survei

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A missing or null detail key leaves detail null rather than an empty list, so iterate it only
 * after a null check.
 */
@Keep
data class DataItemSurveiInternal(

    @field:SerializedName("is_active")
    val isActive: String? = null,

    @field:SerializedName("updated_at")
    val updatedAt: String? = null,

    @field:SerializedName("link")
    val link: String? = null,

    @field:SerializedName("created_at")
    val createdAt: String? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("detail")
    val detail: List<DetailItem>? = null,

    @field:SerializedName("judul")
    val judul: String? = null,

    @field:SerializedName("tipe")
    val tipe: String? = null,

    @field:SerializedName("uuid")
    val uuid: String? = null
)
