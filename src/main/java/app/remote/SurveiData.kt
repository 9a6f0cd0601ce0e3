package app.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import lanvovan.melravo._superapp.models.survei.DataItemSurveiEksternal
import lanvovan.melravo._superapp.models.survei.DataItemSurveiInternal

/** The open surveys: fetchSurvey fills [internal], fetchSurveyAlt [eksternal]. */
@Keep
data class SurveiData(
    @SerializedName("internal")
    val internal: List<DataItemSurveiInternal>? = null,

    @SerializedName("eksternal")
    val eksternal: List<DataItemSurveiEksternal>? = null
)
