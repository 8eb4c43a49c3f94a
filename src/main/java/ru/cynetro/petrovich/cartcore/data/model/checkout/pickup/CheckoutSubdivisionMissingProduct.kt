/*
 * Describes one product the chosen subdivision lacks in full: how much is needed, how much is
 * available there and how much the central warehouse holds. It serves as a DiffItem for list
 * diffing and as a Parcelable whose write and read sides must keep the same field order.
 */
package ru.cynetro.petrovich.cartcore.data.model.checkout.pickup

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

public data class CheckoutSubdivisionMissingProduct public constructor(
    public val title: String,
    public val productGuid: String,
    public val requiredQty: Double,
    public val availableQty: Double,
    public val inStockAtCentralWarehouse: Double,
) : DiffItem<CheckoutSubdivisionMissingProduct>, Parcelable {
    public override fun describeContents(): Int = 0
    /**
     * No change payload is offered for any pair of items.
     */
    public override fun computeChangePayload(other: CheckoutSubdivisionMissingProduct): Any? = null

    /**
     * Returns true whenever productGuid matches, even if the title or quantities differ.
     */
    public override fun hasSameContentAs(other: CheckoutSubdivisionMissingProduct): Boolean {
        return this.productGuid == other.productGuid
    }

    /**
     * Uses data-class equality, so all five properties must match.
     */
    public override fun isSameAs(other: CheckoutSubdivisionMissingProduct): Boolean {
        return this == other
    }

    /**
     * The order is title, productGuid, then the three quantities, and createFromParcel reads the
     * same sequence.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.productGuid)
        dest.writeDouble(this.requiredQty)
        dest.writeDouble(this.availableQty)
        dest.writeDouble(this.inStockAtCentralWarehouse)
    }

    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<CheckoutSubdivisionMissingProduct> =
            object : Parcelable.Creator<CheckoutSubdivisionMissingProduct> {
                override fun createFromParcel(parcel: Parcel): CheckoutSubdivisionMissingProduct {
                    return CheckoutSubdivisionMissingProduct(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readDouble(),
                        parcel.readDouble(),
                        parcel.readDouble(),
                    )
                }

                override fun newArray(size: Int): Array<CheckoutSubdivisionMissingProduct?> = arrayOfNulls(size)
            }
    }
}
