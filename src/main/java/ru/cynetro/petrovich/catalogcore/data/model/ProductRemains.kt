/*
 * Describes a product's remains and supply options and moves them through a Parcel. The private
 * constructor and writeToParcel share one fixed field order. Nullable values are preceded by an
 * int flag (0 absent, 1 present), enums travel as their name strings, and nested types use their
 * own parcel code. findInStockSupplyWay is the only lookup over the held data.
 */
package ru.cynetro.petrovich.catalogcore.data.model

import android.os.Parcel
import android.os.Parcelable
import ru.cynetro.petrovich.commonnetwork.data.model.ProductAccessibility

data class ProductRemains(
    val availability: ProductAvailability?,
    val accessibility: ProductAccessibility,
    val title: String,
    val icon: ProductIcon,
    val ifNeededChooseRfCity: Boolean,
    val supplyWays: List<BelleNixWay>,
    val supplyToStock: BelleNixToStock?,
    val supplyToPickupPoint: BelleNixToPickupPoint?,
    val delivery: ProductDeliveryInfo,
    val isHaveOneSubdivision: Boolean
) : Parcelable {

  /**
   * Enums are rebuilt with valueOf, which throws IllegalArgumentException if the written name
   * matches no constant. When availability was null, only its 0 flag is read and no string follows
   * it.
   */
  private constructor(parcel: Parcel) : this(
      parcel.readInt().let { if (it==0) null else ProductAvailability.valueOf(parcel.readString()!!) },
      ProductAccessibility.valueOf(parcel.readString()!!),
      parcel.readString()!!,
      ProductIcon.valueOf(parcel.readString()!!),
      parcel.readInt() != 0,
      parcel.readInt().let { size -> ArrayList<BelleNixWay>(size).apply { repeat(size) { add(BelleNixWay.CREATOR.createFromParcel(parcel)) } } },
      parcel.readInt().let { if (it==0) null else BelleNixToStock.CREATOR.createFromParcel(parcel) },
      parcel.readInt().let { if (it==0) null else BelleNixToPickupPoint.CREATOR.createFromParcel(parcel) },
      ProductDeliveryInfo.CREATOR.createFromParcel(parcel),
      parcel.readInt() != 0
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.run {
      if (availability == null) writeInt(0) else { writeInt(1); writeString(availability.name)  }
      writeString(accessibility.name)
      writeString(title)
      writeString(icon.name)
      writeInt(if(ifNeededChooseRfCity) 1 else 0)
      // list is written as its size followed by the elements, without per-element markers
      writeInt(supplyWays.size)
      supplyWays.forEach { it.writeToParcel(this, flags) }
      // supplyToStock and supplyToPickupPoint use the same 0/1 flag. delivery has no flag, so it
      // is always written and always read as a full ProductDeliveryInfo.
      if (supplyToStock == null) writeInt(0) else { writeInt(1); supplyToStock.writeToParcel(this,flags) }
      if (supplyToPickupPoint == null) writeInt(0) else { writeInt(1); supplyToPickupPoint.writeToParcel(this,flags) }
      delivery.writeToParcel(this,flags)
      writeInt(if(isHaveOneSubdivision) 1 else 0)
    }
  }

  /**
   * Returns the first supply way of type IN_STOCK in list order, so among duplicates the earlier
   * one wins. Returns null when no way matches or the list is empty.
   */
  fun findInStockSupplyWay(): BelleNixWay? {
    return supplyWays.firstOrNull { it.supplyWayType == BelleNixWayType.IN_STOCK }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProductRemains> {
    override fun createFromParcel(parcel: Parcel): ProductRemains {
      return ProductRemains(parcel)
    }

    override fun newArray(size: Int): Array<ProductRemains?> {
      return arrayOfNulls(size)
    }
  }

}
