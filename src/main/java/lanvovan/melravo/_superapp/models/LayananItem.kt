/*
 * Holds one service entry parsed from JSON by Gson, with each property bound to its snake_case key
 * through @field:SerializedName on the backing field. Every property is nullable and defaults to
 * null, so a key that is absent from the payload leaves that property null rather than failing the
 * parse. Flags such as is_active, is_login, is_maintenance and is_new arrive as strings, not
 * booleans, so callers must compare their text. Only kategori_layanan_id, created_by, updated_by
 * and id are typed as Int.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class LayananItem(

	@field:SerializedName("link_wa")
	val linkWa: String? = null,

	@field:SerializedName("is_active")
	val isActive: String? = null,

	@field:SerializedName("is_login")
	val isLogin: String? = null,

	@field:SerializedName("link_telepon")
	val linkTelepon: String? = null,

	@field:SerializedName("open_activity")
	val openActivity: String? = null,

	@field:SerializedName("action_activity_android")
	val actionActivityAndroid: String? = null,

	@field:SerializedName("icon")
	val icon: String? = null,

	@field:SerializedName("kategori_layanan_id")
	val kategoriLayananId: Int? = null,

	@field:SerializedName("url_website")
	val urlWebsite: String? = null,

	@field:SerializedName("created_at")
	val createdAt: String? = null,

	@field:SerializedName("open_dialog")
	val openDialog: String? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("created_by")
	val createdBy: Int? = null,

	@field:SerializedName("uuid")
	val uuid: String? = null,

	@field:SerializedName("url_appstore")
	val urlAppstore: String? = null,

	@field:SerializedName("url_icon")
	val urlIcon: String? = null,

	@field:SerializedName("is_populer")
	val isPopuler: String? = null,

	@field:SerializedName("is_maintenance")
	val isMaintenance: String? = null,

	@field:SerializedName("is_new")
	val isNew: String? = null,

	@field:SerializedName("opd_id")
	val opdId: String? = null,

	@field:SerializedName("updated_at")
	val updatedAt: String? = null,

	@field:SerializedName("url_playstore")
	val urlPlaystore: String? = null,

	@field:SerializedName("jenis")
	val jenis: String? = null,

	@field:SerializedName("updated_by")
	val updatedBy: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null,

	@field:SerializedName("deskripsi")
	val deskripsi: String? = null,

	@field:SerializedName("slug")
	val slug: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
