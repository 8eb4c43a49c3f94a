/*
 * Reads the order filter screen's single required argument, "filterArgsData", from a navigation
 * Bundle. fromBundle fails fast. A missing key or a null value raises IllegalArgumentException,
 * and a type that is neither Parcelable nor Serializable raises UnsupportedOperationException.
 */
package orders.filter2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.orders.presentation.orders.filtration.model.OrderFilterArgsData

data class OrderFilterFragmentArgs(
    val filterArgsData: OrderFilterArgsData
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderFilterFragmentArgs {
            // The class loader must be set before get, so a stored Parcelable can be rebuilt from
            // this module's classes.
            bundle.classLoader = OrderFilterFragmentArgs::class.java.classLoader
            val __filterArgsData : OrderFilterArgsData?
            if (bundle.containsKey("filterArgsData")) {
                // This checks the declared type, not the stored value, so the outcome is fixed for
                // every call. A stored value of another class still fails the cast on the next
                // line.
                if (Parcelable::class.java.isAssignableFrom(OrderFilterArgsData::class.java) || Serializable::class.java.isAssignableFrom(OrderFilterArgsData::class.java)) {
                    __filterArgsData = bundle.get("filterArgsData") as OrderFilterArgsData?
                } else {
                    throw UnsupportedOperationException(OrderFilterArgsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__filterArgsData == null) {
                    throw IllegalArgumentException("Argument \"filterArgsData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterArgsData\" is missing and does not have an android:defaultValue")
            }
            return OrderFilterFragmentArgs(__filterArgsData)
        }
    }
}
