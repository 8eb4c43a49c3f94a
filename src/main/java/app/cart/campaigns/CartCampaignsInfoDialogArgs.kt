/*
 * Holds the single required navigation argument for the campaigns info dialog and rebuilds it from
 * a Bundle. fromBundle reads the "compaign" key and checks that the campaign type can be stored in
 * a Bundle. It throws instead of returning when the key is absent or holds null, so any returned
 * instance carries a non-null campaign. equals, hashCode and toString depend only on that one
 * field.
 */
package app.cart.campaigns

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.cartcore.data.model.cart.CartActionCampaign

class CartCampaignsInfoDialogArgs(
    @kotlin.jvm.JvmField
    val compaign: CartActionCampaign
) : NavArgs {

    @kotlin.Suppress("CAST_NEVER_SUCCEEDS")
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartCampaignsInfoDialogArgs) return false
        if (compaign != other.compaign) return false
        return true
    }

    @kotlin.Suppress("CAST_NEVER_SUCCEEDS")
    override fun hashCode(): Int {
        var result = compaign.hashCode()
        return result
    }

    @kotlin.Suppress("CAST_NEVER_SUCCEEDS")
    override fun toString(): String {
        return "CartCampaignsInfoDialogArgs(compaign=$compaign)"
    }

    companion object {
        @kotlin.jvm.JvmStatic
        @kotlin.Suppress("UNCHECKED_CAST", "DEPRECATION", "CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): CartCampaignsInfoDialogArgs {
            // The class loader is set before reading so that the campaign's own class can be
            // resolved when the Bundle is unpacked.
            bundle.setClassLoader(CartCampaignsInfoDialogArgs::class.java.classLoader)
            val __compaign : CartActionCampaign?
            if (bundle.containsKey("compaign")) {
                // Only Parcelable or Serializable types can be read back from a Bundle, so any
                // other type fails here with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CartActionCampaign::class.java) ||
                        Serializable::class.java.isAssignableFrom(CartActionCampaign::class.java)) {
                    __compaign = bundle.get("compaign") as CartActionCampaign?
                } else {
                    throw UnsupportedOperationException(CartActionCampaign::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just like a missing key.
                if (__compaign == null) {
                    throw IllegalArgumentException("Argument \"compaign\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"compaign\" is missing and does not have an android:defaultValue")
            }
            return CartCampaignsInfoDialogArgs(__compaign)
        }
    }
}
