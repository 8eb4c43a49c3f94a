/*
 * Holds one active coupon that Gson fills from JSON, accepting camelCase or snake_case keys for
 * typeId and expirationDate. It is flattened into a Parcel so it can pass between Android
 * components. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package ru.cynetro.petrovich.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ActiveCoupon(
    @SerializedName("id")
    val id: String,
    @SerializedName(value = "typeId", alternate = ["type_id"])
    val typeId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val description: String?,
    @SerializedName(value = "expirationDate", alternate = ["expiration_date"])
    val expirationDate: Long?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(typeId)
        parcel.writeString(name)
        parcel.writeString(description)
        // A leading int of 0 or 1 marks whether the nullable timestamp follows, since a Parcel has
        // no null long; the reader checks this flag before reading the long.
        if (expirationDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expirationDate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveCoupon> {
        override fun createFromParcel(parcel: Parcel): ActiveCoupon {
            // Fields are read in exactly the order writeToParcel wrote them; changing only one
            // side misaligns every later read.
            return ActiveCoupon(
                id = parcel.readString()!!,
                typeId = parcel.readString()!!,
                name = parcel.readString(),
                description = parcel.readString(),
                expirationDate = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ActiveCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
