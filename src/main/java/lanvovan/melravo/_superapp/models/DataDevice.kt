package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonField
import androidx.annotation.Keep

@Keep
data class DataDevice(
    @field:JsonField("id") val id: Int? = null,

    @field:JsonField("product") val product: String? = null,
    @field:JsonField("manufacturer") val manufacturer: String? = null,
    @field:JsonField("brand") val brand: String? = null,
    @field:JsonField("device") val device: String? = null,
    @field:JsonField("model") val model: String? = null,
    @field:JsonField("hardware") val hardware: String? = null,
    @field:JsonField("fingerprint") val fingerprint: String? = null,
    @field:JsonField("board") val board: String? = null,
    @field:JsonField("bootloader") val bootloader: String? = null,

    @field:JsonField("app_version") val appVersion: String? = null,

    @field:JsonField("android_fid") val androidFid: String? = null,
    @field:JsonField("fcm_token") val fcmToken: String? = null,

    @field:JsonField("platform") val platform: String? = null,
    @field:JsonField("is_active") val isActive: Boolean? = null,

    @field:JsonField("last_login_at") val lastLoginAt: String? = null,
    @field:JsonField("created_at") val createdAt: String? = null,
    @field:JsonField("updated_at") val updatedAt: String? = null
)
