/*
 * Holds nine nullable integer counts that Gson reads from JSON through the SerializedName keys; a
 * key missing from the payload leaves its field null, not zero.
 */
package lanvovan.melravo._superapp.models.report

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing this class, since Gson reaches its fields only by
 * reflection.
 */
@Keep
data class Detail(

    @SerializedName("ditunda")
    val ditunda: Int? = null,

    @SerializedName("ditinjau_ulang")
    val ditinjauUlang: Int? = null,

    @SerializedName("ditolak")
    val ditolak: Int? = null,

    @SerializedName("terverifikasi")
    val terverifikasi: Int? = null,

    @SerializedName("dialihkan_ke_sp4n_lapor")
    val dialihkanKeSp4nLapor: Int? = null,

    @SerializedName("selesai")
    val selesai: Int? = null,

    @SerializedName("gagal_diverifikasi")
    val gagalDiverifikasi: Int? = null,

    @SerializedName("menunggu_verifikasi")
    val menungguVerifikasi: Int? = null,

    @SerializedName("ditindaklanjuti")
    val ditindaklanjuti: Int? = null
)
