/*
 * Describes one navigation action from the cart to the campaigns info dialog, carrying a single
 * CartActionCampaign as its argument under the key compaign. The Navigation component reads
 * actionId and arguments from this NavDirections object. Equality, hash and text form depend only
 * on that campaign, so two instances built from equal campaigns are interchangeable.
 */
package app.cart.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign

class ActionCartToCartCampaignsInfoDialog(
    val compaign: CartActionCampaign
) : NavDirections {

    override val actionId = R.id.action_cart_to_cart_campaigns_info_dialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check tests the declared class, not the runtime object, so the same branch runs
            // on every read. If CartActionCampaign were neither Parcelable nor Serializable, every
            // read of arguments would throw.
            if (Parcelable::class.java.isAssignableFrom(CartActionCampaign::class.java)) {
                result.putParcelable("compaign", this.compaign as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CartActionCampaign::class.java)) {
                result.putSerializable("compaign", this.compaign as Serializable)
            } else {
                throw UnsupportedOperationException("${CartActionCampaign::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionCartToCartCampaignsInfoDialog

        if (compaign != other.compaign) return false

        return true
    }

    override fun hashCode(): Int {
        return compaign.hashCode()
    }

    override fun toString(): String {
        return "ActionCartToCartCampaignsInfoDialog(compaign=$compaign)"
    }
}
