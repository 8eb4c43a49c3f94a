/*
 * Describes the navigation action from the cart to checkout, wrapping one CheckoutCartParams value
 * as its only argument under the key cartParams. Reading arguments builds a fresh Bundle each
 * time, and equality and hashing follow that single value.
 */
package app.cart.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.cart.CheckoutCartParams

class ActionCartToCheckout(
    val cartParams: CheckoutCartParams
) : NavDirections {

    override val actionId = R.id.action_cart_to_checkout

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The cast to Parcelable or Serializable runs only after the class test has shown it
            // holds, so it cannot fail. If neither holds, reading arguments throws instead of
            // returning an incomplete Bundle.
            if (Parcelable::class.java.isAssignableFrom(CheckoutCartParams::class.java)) {
                result.putParcelable("cartParams", this.cartParams as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CheckoutCartParams::class.java)) {
                result.putSerializable("cartParams", this.cartParams as Serializable)
            } else {
                throw UnsupportedOperationException("${CheckoutCartParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionCartToCheckout

        if (cartParams != other.cartParams) return false

        return true
    }

    override fun hashCode(): Int {
        return cartParams.hashCode()
    }

    override fun toString(): String {
        return "ActionCartToCheckout(cartParams=$cartParams)"
    }
}
