/*
 * Holds one discount row as a string resource id paired with a numeric amount, so it can be shown
 * in diff-based lists and passed through Android parcels. The DiffItem methods decide how a list
 * updates the row, and the hand-written Parcelable code saves and restores both fields.
 */
package ru.cynetro.petrovich.cart.data.models.cart.discounts

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class CartDiscountFieldItem(
    val titleRes: Int,
    val value: Double
) : DiffItem<CartDiscountFieldItem>, Parcelable {
    override fun isSameAs(t: CartDiscountFieldItem): Boolean = this == t

    override fun computeChangePayload(t: CartDiscountFieldItem): Any? = null

    override fun hasSameContentAs(t: CartDiscountFieldItem): Boolean = titleRes == t.titleRes

    override fun describeContents(): Int = 0

    /**
     * Writes titleRes and then value. createFromParcel reads them back in the same order, so the
     * two methods must always change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(titleRes)
            writeDouble(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartDiscountFieldItem> {
        override fun createFromParcel(parcel: Parcel): CartDiscountFieldItem {
            return CartDiscountFieldItem(
                titleRes = parcel.readInt(),
                value = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CartDiscountFieldItem?> = arrayOfNulls(size)
    }
}
