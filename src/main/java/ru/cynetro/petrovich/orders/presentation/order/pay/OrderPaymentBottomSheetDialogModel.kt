/*
 * Carries the payment options for an order's payment bottom sheet: five availability flags and the
 * pay-later terms text. Equality, hashing and the text form all cover the same six fields in
 * constructor order. The model crosses process or back-stack boundaries as a Parcelable.
 * writeToParcel and ParcelCreator.createFromParcel must keep one shared field order, because the
 * parcel holds values only, with no field names.
 */
package ru.cynetro.petrovich.orders.presentation.order.pay

import android.os.Parcel
import android.os.Parcelable

class OrderPaymentBottomSheetDialogModel(
    @JvmField val isAbleToBePaidLater: Boolean,
    @JvmField val isAcquiringServiceAvailable: Boolean,
    @JvmField val isQrcServiceAvailable: Boolean,
    @JvmField val isSberPayServiceAvailable: Boolean,
    @JvmField val isAbleToBeLoaned: Boolean,
    @JvmField val payLaterTerms: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderPaymentBottomSheetDialogModel) return false

        if (isAbleToBePaidLater != other.isAbleToBePaidLater) return false
        if (isAcquiringServiceAvailable != other.isAcquiringServiceAvailable) return false
        if (isQrcServiceAvailable != other.isQrcServiceAvailable) return false
        if (isSberPayServiceAvailable != other.isSberPayServiceAvailable) return false
        if (isAbleToBeLoaned != other.isAbleToBeLoaned) return false
        if (payLaterTerms != other.payLaterTerms) return false

        return true
    }

    /**
     * Folds the fields in the same order equals compares them, each step being result * 31 + next
     * hash, so equal models always give equal hash codes.
     */
    override fun hashCode(): Int {
        var result = isAbleToBePaidLater.hashCode()
        result = result * 31 + isAcquiringServiceAvailable.hashCode()
        result = result * 31 + isQrcServiceAvailable.hashCode()
        result = result * 31 + isSberPayServiceAvailable.hashCode()
        result = result * 31 + isAbleToBeLoaned.hashCode()
        result = result * 31 + payLaterTerms.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderPaymentBottomSheetDialogModel(isAbleToBePaidLater=$isAbleToBePaidLater, isAcquiringServiceAvailable=$isAcquiringServiceAvailable, isQrcServiceAvailable=$isQrcServiceAvailable, isSberPayServiceAvailable=$isSberPayServiceAvailable, isAbleToBeLoaned=$isAbleToBeLoaned, payLaterTerms=$payLaterTerms)"
    }

    /**
     * Returns 0 because the model holds no file descriptors, only booleans and a string.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each boolean is written as an int, 1 for true and 0 for false, then the terms string last.
     * Adding, removing or reordering a field here requires the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isAbleToBePaidLater) 1 else 0)
        dest.writeInt(if (isAcquiringServiceAvailable) 1 else 0)
        dest.writeInt(if (isQrcServiceAvailable) 1 else 0)
        dest.writeInt(if (isSberPayServiceAvailable) 1 else 0)
        dest.writeInt(if (isAbleToBeLoaned) 1 else 0)
        dest.writeString(payLaterTerms)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderPaymentBottomSheetDialogModel> = ParcelCreator()

        class ParcelCreator : Parcelable.Creator<OrderPaymentBottomSheetDialogModel> {
            // Reads the five ints in write order, where any nonzero value becomes true. A null
            // terms string makes the !! throw, so writers must never pass null.
            override fun createFromParcel(parcel: Parcel): OrderPaymentBottomSheetDialogModel {
                return OrderPaymentBottomSheetDialogModel(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!
                )
            }

            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires for typed arrays.
            override fun newArray(size: Int): Array<OrderPaymentBottomSheetDialogModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
