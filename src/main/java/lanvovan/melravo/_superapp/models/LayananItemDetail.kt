/*
 * Describes one service entry that Gson parses from JSON, with each property bound to its
 * snake_case key through @SerializedName. Every field is nullable with a null default, so a key
 * missing from the payload leaves that property null and readers must handle it. Flags such as
 * is_active, is_login, is_maintenance and is_new are Strings rather than Booleans, so callers
 * compare their text. opd_id is a String, while the other ids are Int.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class LayananItemDetail(
    @SerializedName("link_wa") val linkWa: String? = null,
    @SerializedName("is_active") val isActive: String? = null,
    @SerializedName("is_login") val isLogin: String? = null,
    @SerializedName("link_telepon") val linkTelepon: String? = null,
    @SerializedName("open_activity") val openActivity: String? = null,
    @SerializedName("action_activity_android") val actionActivityAndroid: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("kategori_layanan_id") val kategoriLayananId: Int? = null,
    @SerializedName("url_website") val urlWebsite: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("open_dialog") val openDialog: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("created_by") val createdBy: Int? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("url_appstore") val urlAppstore: String? = null,
    @SerializedName("url_icon") val urlIcon: String? = null,
    @SerializedName("is_populer") val isPopuler: String? = null,
    @SerializedName("is_maintenance") val isMaintenance: String? = null,
    @SerializedName("is_new") val isNew: String? = null,
    @SerializedName("opd_id") val opdId: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("url_playstore") val urlPlaystore: String? = null,
    @SerializedName("jenis") val jenis: String? = null,
    @SerializedName("updated_by") val updatedBy: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("deskripsi") val deskripsi: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("status") val status: String? = null
)
