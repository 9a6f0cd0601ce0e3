/*
 * Holds one device record for Gson JSON mapping, pairing the phone's build properties with the app
 * version, push token, platform, active flag and timestamps.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataDevice(
    @field:SerializedName("id") val id: Int? = null,

    @field:SerializedName("product") val product: String? = null,
    @field:SerializedName("manufacturer") val manufacturer: String? = null,
    @field:SerializedName("brand") val brand: String? = null,
    @field:SerializedName("device") val device: String? = null,
    @field:SerializedName("model") val model: String? = null,
    @field:SerializedName("hardware") val hardware: String? = null,
    @field:SerializedName("fingerprint") val fingerprint: String? = null,
    @field:SerializedName("board") val board: String? = null,
    @field:SerializedName("bootloader") val bootloader: String? = null,

    @field:SerializedName("app_version") val appVersion: String? = null,

    @field:SerializedName("android_fid") val androidFid: String? = null,
    @field:SerializedName("fcm_token") val fcmToken: String? = null,

    @field:SerializedName("platform") val platform: String? = null,
    @field:SerializedName("is_active") val isActive: Boolean? = null,

    @field:SerializedName("last_login_at") val lastLoginAt: String? = null,
    @field:SerializedName("created_at") val createdAt: String? = null,
    @field:SerializedName("updated_at") val updatedAt: String? = null
)
