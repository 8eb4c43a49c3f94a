/*
 * Holds a cart's discount amounts as parsed by Gson and carries them between Android components as
 * a Parcelable. Each amount is kept in a nullable backing field, so the object still records
 * whether the server sent it. The public getters pass each backing value through floatOrZero.
 * writeToParcel and CREATOR.createFromParcel must agree on field order and on the presence-flag
 * layout.
 */
package ru.cynetro.petrovich.data.model.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import app.numeric.floatOrZero

data class CartDiscount(
    @SerializedName("total") private val _total: Float?,
    @SerializedName("card") private val _card: Float?,
    @SerializedName("points") private val _points: Float?,
    @SerializedName("personal") private val _personal: Float?,
    @SerializedName("coupons") private val _coupons: Float?
) : Parcelable {

    val total: Float
        get() = _total.floatOrZero()

    val card: Float
        get() = _card.floatOrZero()

    val points: Float
        get() = _points.floatOrZero()

    val personal: Float
        get() = _personal.floatOrZero()

    val coupons: Float
        get() = _coupons.floatOrZero()

    override fun describeContents() = 0

    /**
     * Each field is written as an int presence flag (0 for null, 1 otherwise), followed by the
     * float only when present, so null survives the round trip rather than turning into a number.
     * For example, _total = null and _card = 5f write 0, then 1, 5.0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (_total == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_total)
        }
        if (_card == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_card)
        }
        if (_points == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_points)
        }
        if (_personal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_personal)
        }
        if (_coupons == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(_coupons)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartDiscount> = object : Parcelable.Creator<CartDiscount> {
            // Reads the five flag/value pairs in exactly the order writeToParcel wrote them:
            // total, card, points, personal, coupons. Reordering or adding a field on only one
            // side shifts every later read onto the wrong bytes.
            override fun createFromParcel(parcel: Parcel): CartDiscount {
                return CartDiscount(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readFloat()
                    }
                )
            }

            override fun newArray(size: Int): Array<CartDiscount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
