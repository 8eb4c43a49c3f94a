/*
 * Represents one cart line parsed by Gson: its product, totals, amount and promos, with getters
 * that pass amount through floatOrZero and turn a missing promo list into an empty one. It is
 * Parcelable, so nested product, totals and each promo go through writeParcelable and are read
 * back with this class's class loader. The write and read sides must keep the same field order.
 */
package ru.cynetro.petrovich.data.model.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.promo.Promo
import app.numeric.floatOrZero

data class CartItem(
    @SerializedName("cartItemId") val cartItemId: String?,
    @SerializedName("product") val product: Product?,
    @SerializedName("totals") val totals: CartItemTotals?,
    @SerializedName("amount") private val _amount: Float?,
    @SerializedName("promos") private val _promos: List<Promo>?
) : Parcelable {

    val amount: Float
        get() = _amount.floatOrZero()

    val promos: List<Promo>
        get() = _promos ?: emptyList()

    override fun describeContents() = 0

    /**
     * The order is cartItemId, product, totals, then an amount flag and value, then a promo flag.
     * A null promo list writes only 0. An empty list writes 1 and then a size of 0, so null and
     * empty stay distinct after the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cartItemId)
        out.writeParcelable(product, flags)
        out.writeParcelable(totals, flags)
        if (_amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_amount)
        }
        if (_promos == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(_promos.size)
            _promos.forEach { promo ->
                out.writeParcelable(promo, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartItem> = object : Parcelable.Creator<CartItem> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): CartItem {
                return CartItem(
                    parcel.readString(),
                    parcel.readParcelable(CartItem::class.java.classLoader),
                    parcel.readParcelable(CartItem::class.java.classLoader),
                    if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The loop reads exactly as many promos as writeToParcel counted. The list
                        // is built as ArrayList<Promo?> because readParcelable returns a nullable
                        // value, then it is cast to List<Promo> under the Suppress on
                        // createFromParcel.
                        val size = parcel.readInt()
                        ArrayList<Promo?>(size).apply {
                            for (i in 0 until size) {
                                add(parcel.readParcelable(CartItem::class.java.classLoader))
                            }
                        } as List<Promo>
                    }
                )
            }

            override fun newArray(size: Int): Array<CartItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
