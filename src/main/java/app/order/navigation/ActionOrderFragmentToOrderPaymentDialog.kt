/*
 * Navigation action from the order screen to the payment dialog, passing one screen model. The
 * arguments getter picks how to store that model in the Bundle by checking at runtime which
 * interface its declared class implements.
 */
package app.order.navigation

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.orders.presentation.order.pay.OrderPaymentBottomSheetDialogModel

data class ActionOrderFragmentToOrderPaymentDialog(
    val screenModel: OrderPaymentBottomSheetDialogModel
) : NavDirections {
    override val actionId: Int = R.id.action_orderFragment_to_orderPaymentDialog

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a class that implements both is stored as
        // Parcelable. A class that implements neither makes every read of arguments throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OrderPaymentBottomSheetDialogModel::class.java)) {
            result.putParcelable("screenModel", this.screenModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderPaymentBottomSheetDialogModel::class.java)) {
            result.putSerializable("screenModel", this.screenModel as Serializable)
        } else {
            throw UnsupportedOperationException(OrderPaymentBottomSheetDialogModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
