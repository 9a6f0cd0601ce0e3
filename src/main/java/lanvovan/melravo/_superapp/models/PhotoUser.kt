/*
 * Gson model of an uploaded photo's path, file name and URL; only url is public, while the private
 * fields are filled by Gson's reflection.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName

class PhotoUser {
    @SerializedName("path")
    private val pathPhoto: String? = null

    @SerializedName("file_name")
    private val fileName: String? = null

    @SerializedName("url")
    val urlPhoto: String? = null

    override fun toString(): String {
        return "PhotoUser(pathPhoto=$pathPhoto, fileName=$fileName, urlPhoto=$urlPhoto)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoUser) return false
        return pathPhoto == other.pathPhoto && fileName == other.fileName && urlPhoto == other.urlPhoto
    }

    /**
     * Folds the fields as (path*31+fileName)*31+url, counting null as 0, so all-null gives 0,
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = pathPhoto?.hashCode() ?: 0
        result = (result * 31) + (fileName?.hashCode() ?: 0)
        return (result * 31) + (urlPhoto?.hashCode() ?: 0)
    }
}
