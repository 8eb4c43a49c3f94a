/*
 * Builds the navigation action that opens the delivery info bottom sheet for one delivery type;
 * actionId names the destination, and arguments packs the type into a fresh Bundle on every read.
 */
package app.delivery.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType
import java.io.Serializable

data class ActionCalculatorDeliveryToDeliveryInfoBottomSheetDialogFragment(
    val deliveryType: DeliveryType
) : NavDirections {
    override val actionId: Int
        get() = R.id.ACTION_CALCULATOR_DELIVERY_TO_DELIVERY_INFO_BOTTOM_SHEET_DIALOG_FRAGMENT

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is picked at run time from the class of DeliveryType, and either way the
            // value goes under the key "deliveryType"; a type that is neither Parcelable nor
            // Serializable makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putParcelable("deliveryType", this.deliveryType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DeliveryType::class.java)) {
                @Suppress("UNCHECKED_CAST")
                result.putSerializable("deliveryType", this.deliveryType as Serializable)
            } else {
                throw UnsupportedOperationException(DeliveryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.");
            }
            return result
        }
}
