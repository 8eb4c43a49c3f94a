/*
 * Holds the optional checkout extras, namely the lifting parameters, the chosen lifting service,
 * and separate ordered sets of selected services for delivery and for pickup, and passes them
 * between Android components as a Parcel. writeToParcel and the Parcel constructor mirror each
 * other field by field in a fixed order: lifting params, lifting, delivery set, pickup set. Each
 * nullable object is preceded by a 0/1 presence flag, and each set by its element count. CREATOR
 * rebuilds the object, and getSelectedServicesByType picks one of the two sets.
 */
package ru.cynetro.petrovich.data.model.checkout

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.util.LinkedHashSet

import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutLiftingParams
import ru.cynetro.petrovich.data.remote.requestsparams.checkout.CheckoutType

data class ExtraServicesParams(
        var liftingParams: CheckoutLiftingParams? = CheckoutLiftingParams(),
        var checkoutLifting: CheckoutLifting? = null,
        var selectedDeliveryServices: LinkedHashSet<SelectedService> = linkedSetOf(),
        var selectedPickupServices: LinkedHashSet<SelectedService> = linkedSetOf()
) : IntermediateParams, Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so a change on one side must be made on the
     * other, or every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
            liftingParams =
            when (parcel.readInt()) {
                // Only a flag of 0 means null was written; any other value means the nested
                // object's bytes follow.
                0 -> null // Опция отсутствует
                else -> CheckoutLiftingParams.CREATOR.createFromParcel(parcel)
            },
            checkoutLifting =
            when (parcel.readInt()) {
                0 -> null // Услуга отсутствует
                else -> parcelableCreator<CheckoutLifting>().createFromParcel(parcel)
            },
            selectedDeliveryServices = parcel.readInt()
                .let { size ->
                    val set = LinkedHashSet<SelectedService>(size)
                    // Reads exactly size elements, so a size of 0 gives an empty set;
                    // LinkedHashSet keeps them in the order they were written.
                    for (i in 0 until size) {
                        set.add(SelectedService.CREATOR.createFromParcel(parcel))
                    }
                    set
                },
            selectedPickupServices = parcel.readInt()
                .let { size ->
                    val set = LinkedHashSet<SelectedService>(size)
                    for (i in 0 until size) {
                        set.add(SelectedService.CREATOR.createFromParcel(parcel))
                    }
                    set
                }
    )

    /**
     * Only DELIVERY selects the delivery set; any other type, and also null, returns the pickup
     * set, and the returned set is the one this object holds.
     */
    fun getSelectedServicesByType(checkoutType: CheckoutType?) = if (checkoutType == CheckoutType.DELIVERY) selectedDeliveryServices else selectedPickupServices

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 alone for null, or 1 followed by the object, matching the flag check in the
        // constructor.
        liftingParams
                .also { item ->
                    if (item == null) {
                        parcel.writeInt(0) // опция не задана
                    } else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
        checkoutLifting
                .also { item ->
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        parcel.writeInt(1)
                        item.writeToParcel(parcel, flags)
                    }
                }
        // Writes the count first so the reader knows how many elements follow, then the elements
        // in the set's iteration order.
        selectedDeliveryServices.also { items ->
            parcel.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(parcel, flags) }
        }

        selectedPickupServices.also { items ->
            parcel.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(parcel, flags) }
        }
    }

    /**
     * The companion is named CREATOR because Android looks for a static field with that name to
     * recreate the object.
     */
    companion object CREATOR : Parcelable.Creator<ExtraServicesParams> {
        override fun createFromParcel(parcel: Parcel): ExtraServicesParams {
            return ExtraServicesParams(parcel)
        }

        override fun newArray(size: Int): Array<ExtraServicesParams?> {
            return arrayOfNulls(size)
        }
    }
}
