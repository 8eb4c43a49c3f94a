/*
 * Parcelable bundle of a delivery address with an optional foreman contact and an optional driver
 * comment. Parcelize generates its parcel code.
 */
package ru.cynetro.petrovich.cart.data.models.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.eltatra.data.model.Address

@Parcelize
data class DeliveryAddressParams(
    val deliveryAddress: Address,
    val foreman: Contact?,
    val driverComment: String?
) : Parcelable
