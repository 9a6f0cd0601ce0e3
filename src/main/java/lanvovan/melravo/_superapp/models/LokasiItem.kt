package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as Json

import androidx.annotation.Keep

@Keep
data class LokasiItem(

	@Json("nama_lokasi")
	val namaLokasi: String? = null,

	@Json("updated_at")
	val updatedAt: String? = null,

	@Json("jarak_km")
	val jarakKm: String? = null,

	@Json("jarak")
	val jarak: String? = null,

	@Json("latitude")
	val latitude: String? = null,

	@Json("created_at")
	val createdAt: String? = null,

	@Json("id")
	val id: Int? = null,

	@Json("gambar")
	val gambar: String? = null,

	@Json("alamat")
	val alamat: String? = null,

	@Json("longitude")
	val longitude: String? = null
)
