/*
 * Gson model holding two nullable photo lists that is also Parcelable, so it can pass between
 * Android components. writeToParcel and createFromParcel must handle the fields in the same order:
 * before-list, then after-list.
 */
package lanvovan.melravo._superapp.models

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DataPhoto(

	@field:SerializedName("sebelum")
	val sebelum: List<BeforeItem>? = null,

	@field:SerializedName("sesudah")
	val sesudah: List<AfterItem>? = null
): Parcelable
{
	override fun writeToParcel(parcel: Parcel, flags: Int) {

		// Each list is written as a presence flag, 0 for null or 1 otherwise, then its size, then
		// its items. For example, two items before and null after gives 1, 2, item, item, 0.
		if (sebelum == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// An empty list writes 1 then 0, so it is read back as an empty list, not null.
			parcel.writeInt(sebelum.size)
			for (i in sebelum.indices) {
				// Each item's CREATOR must read back exactly what its writeToParcel wrote, or
				// every later read is misaligned.
				sebelum[i].writeToParcel(parcel, flags)
			}
		}

		if (sesudah == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(sesudah.size)
			for (i in sesudah.indices) {
				sesudah[i].writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataPhoto> {
		override fun createFromParcel(parcel: Parcel) : DataPhoto {

			var beforeItem : ArrayList<BeforeItem>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				beforeItem = ArrayList(size)
				for (i in 0 until size) {
					beforeItem.add(BeforeItem.CREATOR.createFromParcel(parcel))
				}
			}

			var afterItem : ArrayList<AfterItem>? = null
			if (parcel.readInt() != 0) {
				val size = parcel.readInt()
				afterItem = ArrayList(size)
				for (i in 0 until size) {
					afterItem.add(AfterItem.CREATOR.createFromParcel(parcel))
				}
			}

			return DataPhoto(beforeItem, afterItem)
		}

		override fun newArray(size: Int): Array<DataPhoto?> {
			return arrayOfNulls(size)
		}
	}
}
