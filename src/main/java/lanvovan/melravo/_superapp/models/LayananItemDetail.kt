package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

@Keep
data class LayananItemDetail(
    @b_2("link_wa") val linkWa: String? = null,
    @b_2("is_active") val isActive: String? = null,
    @b_2("is_login") val isLogin: String? = null,
    @b_2("link_telepon") val linkTelepon: String? = null,
    @b_2("open_activity") val openActivity: String? = null,
    @b_2("action_activity_android") val actionActivityAndroid: String? = null,
    @b_2("icon") val icon: String? = null,
    @b_2("kategori_layanan_id") val kategoriLayananId: Int? = null,
    @b_2("url_website") val urlWebsite: String? = null,
    @b_2("created_at") val createdAt: String? = null,
    @b_2("open_dialog") val openDialog: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("type") val type: String? = null,
    @b_2("created_by") val createdBy: Int? = null,
    @b_2("uuid") val uuid: String? = null,
    @b_2("url_appstore") val urlAppstore: String? = null,
    @b_2("url_icon") val urlIcon: String? = null,
    @b_2("is_populer") val isPopuler: String? = null,
    @b_2("is_maintenance") val isMaintenance: String? = null,
    @b_2("is_new") val isNew: String? = null,
    @b_2("opd_id") val opdId: String? = null,
    @b_2("updated_at") val updatedAt: String? = null,
    @b_2("url_playstore") val urlPlaystore: String? = null,
    @b_2("jenis") val jenis: String? = null,
    @b_2("updated_by") val updatedBy: Int? = null,
    @b_2("id") val id: Int? = null,
    @b_2("deskripsi") val deskripsi: String? = null,
    @b_2("slug") val slug: String? = null,
    @b_2("status") val status: String? = null
)
