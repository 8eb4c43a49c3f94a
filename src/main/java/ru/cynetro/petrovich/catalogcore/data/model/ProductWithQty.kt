/*
 * Pairs a Product with an integer quantity and serves both as a DiffItem for list diffing and as a
 * Parcelable. Its parcel holds the Product's own parcel data followed by the quantity int.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import app.diffutil.DiffItem

data class ProductWithQty(
        val product: Product,
        val quantity: Int
) : DiffItem<ProductWithQty>, Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductWithQty> {
            // Product is read first with its own creator and then the quantity, matching the write
            // order.
            override fun createFromParcel(p: Parcel) = ProductWithQty(Product.CREATOR.createFromParcel(p), p.readInt())
            override fun newArray(s: Int): Array<ProductWithQty?> = arrayOfNulls(s)
        }
    }

    /**
     * Uses full data-class equality, so any difference in quantity or in product fields makes two
     * items not the same.
     */
    override fun isSameAs(other: ProductWithQty) = this == other

    /**
     * Compares only product codes, so entries with equal codes but different quantities count as
     * having the same content.
     */
    override fun hasSameContentAs(other: ProductWithQty) = this.product.code == other.product.code

    override fun computeChangePayload(other: ProductWithQty) = null

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, f: Int) {
        product.writeToParcel(p, f)
        p.writeInt(quantity)
    }
}
