package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as JsonKey

import androidx.annotation.Keep

@Keep
data class DataItemSearchService (

    @JsonKey("opd")
    val opd: Opd? = null,
    @JsonKey("opd_id")
    val opdId: Int? = null,
    @JsonKey("kategori_layanan")
    val kategoriLayanan: KategoriLayanan? = null,
    @JsonKey("link_wa")
    val linkWa: String? = null,
    @JsonKey("is_active")
    val isActive: String? = null,
    @JsonKey("is_login")
    val isLogin: String? = null,
    @JsonKey("link_telepon")
    val linkTelepon: String? = null,
    @JsonKey("open_activity")
    val openActivity: String? = null,
    @JsonKey("action_activity_android")
    val actionActivityAndroid: String? = null,
    @JsonKey("icon")
    val icon: String? = null,
    @JsonKey("kategori_layanan_id")
    val kategoriLayananId: Int? = null,
    @JsonKey("url_website")
    val urlWebsite: String? = null,
    @JsonKey("created_at")
    val createdAt: String? = null,
    @JsonKey("open_dialog")
    val openDialog: String? = null,
    @JsonKey("title")
    val title: String? = null,
    @JsonKey("type")
    val type: String? = null,
    @JsonKey("created_by")
    val createdBy: Int? = null,
    @JsonKey("uuid")
    val uuid: String? = null,
    @JsonKey("url_appstore")
    val urlAppstore: String? = null,
    @JsonKey("url_icon")
    val urlIcon: String? = null,
    @JsonKey("is_populer")
    val isPopuler: String? = null,
    @JsonKey("updated_at")
    val updatedAt: String? = null,
    @JsonKey("url_playstore")
    val urlPlaystore: String? = null,
    @JsonKey("jenis")
    val jenis: String? = null,
    @JsonKey("updated_by")
    val updatedBy: Int? = null,
    @JsonKey("id")
    val id: Int? = null,
    @JsonKey("deskripsi")
    val deskripsi: String? = null,
    @JsonKey("slug")
    val slug: String? = null
)
