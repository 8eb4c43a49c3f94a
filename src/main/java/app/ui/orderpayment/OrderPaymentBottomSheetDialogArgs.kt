/*
 * Navigation argument holder for one OrderPaymentBottomSheetDialogModel. It rebuilds that model
 * from a Bundle and rejects a missing or null value with IllegalArgumentException.
 */
package app.ui.orderpayment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.support.AppHelpers
import java.io.Serializable
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialogModel

/**
 * @param screenModel The modeling class containing data for the payment UI
 */
data class OrderPaymentBottomSheetDialogArgs(
    val screenModel: OrderPaymentBottomSheetDialogModel
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderPaymentBottomSheetDialogArgs {
            // Whether the key is present is decided by the AppHelpers check, not by
            // Bundle.containsKey. A missing key falls through to the final throw.
            return if (AppHelpers.bundleContainsKey(bundle, "bundle", OrderPaymentBottomSheetDialogArgs::class.java, "screenModel")) {
                val screenModel: OrderPaymentBottomSheetDialogModel?
                if (Parcelable::class.java.isAssignableFrom(OrderPaymentBottomSheetDialogModel::class.java) || Serializable::class.java.isAssignableFrom(OrderPaymentBottomSheetDialogModel::class.java)) {
                    // bundle.get returns a plain Object, so this nullable cast throws
                    // ClassCastException if a value of another type is stored under the key.
                    screenModel = bundle.get("screenModel") as OrderPaymentBottomSheetDialogModel?
                    if (screenModel == null) {
                        throw IllegalArgumentException("Argument \"screenModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    // Reached only when the model type is neither Parcelable nor Serializable. The
                    // check looks at the class, not at the stored value.
                    throw UnsupportedOperationException(OrderPaymentBottomSheetDialogModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                OrderPaymentBottomSheetDialogArgs(screenModel)
            } else {
                throw IllegalArgumentException("Required argument \"screenModel\" is missing and does not have an android:defaultValue")
            }
        }
    }

}
