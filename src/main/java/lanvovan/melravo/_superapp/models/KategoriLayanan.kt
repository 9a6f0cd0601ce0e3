package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

@Keep
data class KategoriLayanan(
    @b_2("id") val id: Int? = null,
    @b_2("nama_kategori") val namaKategori: String? = null
)
