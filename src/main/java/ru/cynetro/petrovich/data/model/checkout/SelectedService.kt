/*
 * Pairs a chosen CheckoutService with an optional comment and price and moves them through a
 * Parcel. The service is written inline first, then the comment, then the price behind a presence
 * flag.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable

/**
 * Wrapper class for a selected checkout service
 */
data class SelectedService(
    val checkoutService: CheckoutService,
    var comment: String? = null,
    val price: Float? = null
) : Parcelable {

    /**
     * Equality looks only at the service id, so two selections of the same service with different
     * comments or prices are equal, and sets and list lookups treat them as one.
     */
    override fun equals(other: Any?): Boolean {
        return other is SelectedService && this.checkoutService.id == other.checkoutService.id
    }

    override fun hashCode(): Int {
        return checkoutService.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        checkoutService.writeToParcel(dest, flags)
        dest.writeString(comment)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedService> = object : Parcelable.Creator<SelectedService> {
            override fun createFromParcel(source: Parcel) = SelectedService(
                CheckoutService.CREATOR.createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else source.readFloat()
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectedService>(size)
        }
    }

}
