/*
 * Carries one nullable photo string, read by Gson from the JSON "photo" key, and implements
 * Parcelable by hand so it can be put into an Android Intent or Bundle.
 */
package lanvovan.melravo._superapp.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AfterItem(
    @SerializedName("photo")
    val photo: String? = null
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is the only field written, and it may be null; createFromParcel reads it back in
        // the same order.
        parcel.writeString(photo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AfterItem> {
        override fun createFromParcel(parcel: Parcel): AfterItem {
            return AfterItem(parcel.readString())
        }

        override fun newArray(size: Int): Array<AfterItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AfterItem> = Creator()
    }

}
