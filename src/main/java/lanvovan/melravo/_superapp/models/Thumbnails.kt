/*
 * Holds five optional thumbnail variants that Gson fills from the JSON keys of the same names; any
 * key missing from the JSON leaves its field null.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Stops code shrinkers from removing or renaming this class, which Gson reaches only through
 * reflection.
 */
@Keep
data class Thumbnails(
    @SerializedName("default")
    val default: Thumbnail? = null,
    @SerializedName("medium")
    val medium: Thumbnail? = null,
    @SerializedName("high")
    val high: Thumbnail? = null,
    @SerializedName("standard")
    val standard: Thumbnail? = null,
    @SerializedName("maxres")
    val maxres: Thumbnail? = null
)
