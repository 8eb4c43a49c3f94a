/*
 * Sealed set of call time choices: Faster is an object with no data, while Today and Tomorrow each
 * wrap a CallTimeValue. Parcelize generates the parcel code for all three.
 */
package ru.cynetro.petrovich.cart.data.models.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallTimeValue

sealed class CallTimeVariant : Parcelable {
    @Parcelize
    data object Faster : CallTimeVariant()

    @Parcelize
    data class Today(var callTimeValue: CallTimeValue) : CallTimeVariant()

    @Parcelize
    data class Tomorrow(var callTimeValue: CallTimeValue) : CallTimeVariant()
}
