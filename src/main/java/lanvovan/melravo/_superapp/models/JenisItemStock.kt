package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class JenisItemStock(
    @b_2("id") val id: Int? = null,
    @b_2("urutan") val urutan: Int? = null,
    @b_2("nama_jenis") val namaJenis: String? = null,
    @b_2("jumlah") val jumlah: Int? = null
)
