/*
 * Has the same shape as AfterItem: one nullable photo string from JSON "photo", made Parcelable by
 * hand for passing in an Intent or Bundle.
 */
package lanvovan.melravo._superapp.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BeforeItem(
    @SerializedName("photo")
    val photo: String? = null
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any field added to the class must be written here and read in the same order in
        // createFromParcel.
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BeforeItem> {
        override fun createFromParcel(parcel: Parcel): BeforeItem {
            return BeforeItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<BeforeItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeforeItem> = Creator()
    }

}
