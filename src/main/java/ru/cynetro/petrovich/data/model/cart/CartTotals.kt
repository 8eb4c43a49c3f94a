/*
 * Holds cart-wide totals (item count, price, old price, weight) and an optional CartDiscount,
 * parsed by Gson and passed between components as a Parcelable. Calling the constructor with no
 * arguments gives id 1, zero numbers and no discount. The getters pass the backing values through
 * intOrDefault or floatOrZero. The nested discount is serialized inline, so this class's read side
 * depends on CartDiscount's own parcel layout.
 */
package ru.cynetro.petrovich.data.model.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.numeric.floatOrZero
import app.numeric.intOrDefault

data class CartTotals(
    val id: Long = 1L,
    @SerializedName("items") private val _items: Int? = 0,
    @SerializedName("price") private val _price: Float? = 0f,
    @SerializedName("oldPrice") private val _oldPrice: Float? = 0f,
    @SerializedName("weight") private val _weight: Float? = 0f,
    @SerializedName("discount") val discount: CartDiscount? = null
) : Parcelable {

    val items: Int
        get() = _items.intOrDefault()

    val price: Float
        get() = _price.floatOrZero()

    val oldPrice: Float
        get() = _oldPrice.floatOrZero()

    val weight: Float
        get() = _weight.floatOrZero()

    override fun describeContents() = 0

    /**
     * id is written first and unconditionally; each nullable field after it gets a 0/1 presence
     * flag. discount is written inline through its own writeToParcel rather than writeParcelable,
     * so no class name is stored and the reader has to call CartDiscount.CREATOR directly.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        if (_items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_items)
        }
        if (_price == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_price)
        }
        if (_oldPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_oldPrice)
        }
        if (_weight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_weight)
        }
        if (discount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            discount.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartTotals> = object : Parcelable.Creator<CartTotals> {
            // Mirrors writeToParcel: a long, four flag/value pairs, then a flag and an inline
            // CartDiscount. A flag of 0 passes null explicitly, so the constructor defaults do not
            // apply; _price stays null and price then reads through floatOrZero.
            override fun createFromParcel(parcel: Parcel): CartTotals {
                return CartTotals(
                    parcel.readLong(),
                    if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                    if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
                    if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
                    if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
                    if (parcel.readInt() == 0) { null } else { CartDiscount.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<CartTotals?> {
                return arrayOfNulls(size)
            }
        }
    }
}
