/*
 * Describes a coupon type with an optional name and description and optional integer price, total
 * and canBuy values. Gson parses it, accepting camelCase or snake_case keys for typeId and canBuy,
 * and it is Parcelable. Each nullable int is written as a presence flag, followed by its value
 * only when present. createFromParcel consumes that same sequence.
 */
package ru.cynetro.petrovich.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Coupon(
    @SerializedName(value = "typeId", alternate = ["type_id"])
    val typeId: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("desc")
    val description: String?,
    @SerializedName("price")
    val price: Int?,
    @SerializedName("total")
    val total: Int?,
    @SerializedName(value = "canBuy", alternate = ["can_buy"])
    val canBuy: Int?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(typeId)
        parcel.writeString(name)
        parcel.writeString(description)
        // Example: price 50 with total null writes 1, 50, 0. The reader sees flag 1 and takes 50,
        // then sees flag 0 and leaves total null without consuming another int.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(price)
        }
        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }
        if (canBuy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(canBuy)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // Reads must follow the write order exactly; a missing or extra readInt shifts every
            // later field.
            return Coupon(
                typeId = parcel.readString()!!,
                name = parcel.readString(),
                description = parcel.readString(),
                price = if (parcel.readInt() == 0) null else parcel.readInt(),
                total = if (parcel.readInt() == 0) null else parcel.readInt(),
                canBuy = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
