/*
 * Describes the navigation action from the overview screen to the call time dialog, packing the
 * chosen call time variant and the call intervals into a Bundle under fixed keys. Each value is
 * stored as Parcelable when its class implements Parcelable, otherwise as Serializable, and
 * building the bundle throws if the class is neither.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals

data class CheckoutOverviewToCallTimeChooseDialogArgs(
    val selectedCallTimeVariant: CallTimeVariant,
    val callIntervals: CallIntervals
) : NavDirections {
    /**
     * Resolved on every read from the resource id of this action.
     */
    override val actionId: Int
        get() = R.id.action_checkoutOverviewFragment_to_callTimeChooseDialogFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a class implementing both interfaces is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(CallTimeVariant::class.java)) {
                result.putParcelable("selectedCallTimeVariant", this.selectedCallTimeVariant as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CallTimeVariant::class.java)) {
                    throw UnsupportedOperationException("${CallTimeVariant::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable(
                    "selectedCallTimeVariant",
                    this.selectedCallTimeVariant as Serializable
                )
            }

            // Same Parcelable-then-Serializable choice as above, under the callIntervals key.
            if (Parcelable::class.java.isAssignableFrom(CallIntervals::class.java)) {
                result.putParcelable("callIntervals", this.callIntervals as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(CallIntervals::class.java)) {
                    throw UnsupportedOperationException(
                        CallIntervals::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                result.putSerializable("callIntervals", this.callIntervals as Serializable)
            }

            return result
        }

    /**
     * Names the action rather than this class.
     */
    override fun toString(): String =
        "ActionCheckoutOverviewFragmentToCallTimeChooseDialogFragment(selectedCallTimeVariant=$selectedCallTimeVariant, callIntervals=$callIntervals)"
}
