/*
 * Groups a product's pickup options: stock on hand, supply to stock and central warehouse, each
 * optional, plus a self-delivery-only flag. Every field has a default, so a call with no arguments
 * gives three null options and a false flag. writeToParcel and createFromParcel walk the fields in
 * the same order, with each nested option behind a 0/1 presence int.
 */
package ru.cynetro.petrovich.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ProductPickupInfo(
    val inStock: SupplyWay? = null,
    val supplyToStock: SupplyToStockWay? = null,
    val inCentralWarehouse: InCentralWarehouse? = null,

    val onlySelfDelivery: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductPickupInfo> {
        override fun createFromParcel(parcel: Parcel): ProductPickupInfo {
            return ProductPickupInfo(
                inStock = if (parcel.readInt() == 0) null else parcelableCreator<SupplyWay>().createFromParcel(parcel),
                supplyToStock = if (parcel.readInt() == 0) null else parcelableCreator<SupplyToStockWay>().createFromParcel(parcel),
                inCentralWarehouse = if (parcel.readInt() == 0) null else InCentralWarehouse.CREATOR.createFromParcel(
                    parcel
                ),
                onlySelfDelivery = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductPickupInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With only supplyToStock set and onlySelfDelivery true, the parcel holds int 0, int 1,
        // the SupplyToStockWay body, int 0, then int 1.
        if (inStock == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            inStock.writeToParcel(parcel, flags)
        }
        if (supplyToStock == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            supplyToStock.writeToParcel(parcel, flags)
        }
        if (inCentralWarehouse == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            inCentralWarehouse.writeToParcel(parcel, flags)
        }

        // The flag is written as int 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (onlySelfDelivery) 1 else 0)
    }
}
