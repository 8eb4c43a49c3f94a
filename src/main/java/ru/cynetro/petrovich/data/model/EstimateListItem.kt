/*
 * Describes one list entry, typed as an estimate or a group, read by Gson and passed through an
 * Android Parcel. The constructor reads fields in the order writeToParcel writes them: id, title,
 * a type flag followed by the enum name when present, the creation date, then totals. All fields
 * except id may be null, and each is written in a form that can restore null.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.Date

data class EstimateListItem(
    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    var title: String?,

    @SerializedName("type")
    val type: EstimateListItemType?,

    @SerializedName("created")
    val created: Date?,

    @SerializedName("totals")
    var totals: EstimateTotals?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        if(parcel.readInt() == 0) null else EstimateListItemType.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Date?,
        parcel.readParcelable(EstimateListItem::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        if(type == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
        // Stored as Serializable, so a null date is written and read back as null.
        parcel.writeSerializable(created)
        parcel.writeParcelable(totals, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimateListItem> {
        override fun createFromParcel(parcel: Parcel): EstimateListItem {
            return EstimateListItem(parcel)
        }

        override fun newArray(size: Int): Array<EstimateListItem?> {
            return arrayOfNulls(size)
        }
    }
}
