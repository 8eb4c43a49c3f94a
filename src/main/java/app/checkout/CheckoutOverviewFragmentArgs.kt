/*
 * Rebuilds the overview screen's single required argument from a navigation Bundle: fromBundle
 * sets the class loader, checks that the key exists and that the argument type can be stored in a
 * Bundle, then reads and casts the value, throwing when the key is absent or the value is null.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.cart.data.models.cart.CheckoutCartParams

/**
 * Arguments holder for navigating to [ru.cynetro.petrovich.cart.presentation.checkout.overview.CheckoutOverviewFragment]
 * */
data class CheckoutOverviewFragmentArgs(val cartParams: CheckoutCartParams) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutOverviewFragmentArgs {
            // The loader is set before reading so that a custom Parcelable in the bundle can be
            // unmarshalled with this class's loader.
            bundle.setClassLoader(CheckoutOverviewFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("cartParams")) {
                throw IllegalArgumentException("Required argument \"cartParams\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(CheckoutCartParams::class.java) &&
                !Serializable::class.java.isAssignableFrom(CheckoutCartParams::class.java)
            )
                throw UnsupportedOperationException("${CheckoutCartParams::class.java.name} must implement Parcelable or Serializable or must be an Enum.")

            val resolvedData = bundle.get("cartParams") as CheckoutCartParams?
                ?: throw IllegalArgumentException("Argument \"cartParams\" is marked as non-null but was passed a null value.")

            return CheckoutOverviewFragmentArgs(resolvedData)
        }
    }
}
