/*
 * Carries a list of estimates plus a separate total and writes both into an Android Parcel by
 * hand. writeToParcel writes the list size, then each element, then total.
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must change
 * together.
 */
package ru.cynetro.petrovich.estimatescore.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ListedEstimatesData(
    val estimates: List<ListedEstimate>,
    val total: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ListedEstimatesData> {
        override fun createFromParcel(source: Parcel): ListedEstimatesData {
            // The list is stored as its size followed by each element's own parcel data
            val size = source.readInt()
            val estimates = ArrayList<ListedEstimate>(size)
            for (i in 0 until size) {
                estimates.add(parcelableCreator<ListedEstimate>().createFromParcel(source))
            }
            // Read last because writeToParcel writes total after all elements; reading it any
            // earlier would misalign every later value.
            val total = source.readInt()
            return ListedEstimatesData(estimates, total)
        }

        override fun newArray(size: Int): Array<ListedEstimatesData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(estimates.size)
        for (estimate in estimates) {
            estimate.writeToParcel(dest, flags)
        }
        dest.writeInt(total)
    }
}
