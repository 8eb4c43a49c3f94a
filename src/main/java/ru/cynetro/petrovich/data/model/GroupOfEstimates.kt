/*
 * Models a group of estimate entries with a title and optional totals, filled by Gson and
 * Parcelable as a single unit. writeToParcel and the secondary constructor must keep the same
 * field order: id, title, list flag, list size and entries, then totals.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GroupOfEstimates(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    var title: String?,

    @SerializedName("estimates")
    var estimates: List<EstimateListItem>?,

    @SerializedName("totals")
    val totals: EstimateTotals?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if(parcel.readInt() == 0 ) null else {
            val size = parcel.readInt()
            val list = mutableListOf<EstimateListItem>()
            (1..size).forEach { _ ->
                list.add(EstimateListItem.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readParcelable(GroupOfEstimates::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        if(estimates == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The count comes before the entries so the reader knows how many EstimateListItem
            // records to read. Each record is written inline, with no marker of its own.
            parcel.writeInt(estimates!!.size)
            estimates?.forEach { estimate ->
                estimate.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(totals, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupOfEstimates> {
        override fun createFromParcel(parcel: Parcel): GroupOfEstimates {
            return GroupOfEstimates(parcel)
        }

        override fun newArray(size: Int): Array<GroupOfEstimates?> {
            return arrayOfNulls(size)
        }
    }
}
