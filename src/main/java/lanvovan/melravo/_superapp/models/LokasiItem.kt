/*
 * Gson model of one location record, where every property defaults to null so a missing key leaves
 * it null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class LokasiItem(

	@SerializedName("nama_lokasi")
	val namaLokasi: String? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("jarak_km")
	val jarakKm: String? = null,

	@SerializedName("jarak")
	val jarak: String? = null,

	@SerializedName("latitude")
	val latitude: String? = null,

	@SerializedName("created_at")
	val createdAt: String? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("gambar")
	val gambar: String? = null,

	@SerializedName("alamat")
	val alamat: String? = null,

	@SerializedName("longitude")
	val longitude: String? = null
)
