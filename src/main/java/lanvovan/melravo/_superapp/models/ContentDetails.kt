/*
 * Gson model whose single upload field is null when absent.
 */
package lanvovan.melravo._superapp.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentDetails(
    @SerializedName("upload")
    val upload: Upload? = null
)
