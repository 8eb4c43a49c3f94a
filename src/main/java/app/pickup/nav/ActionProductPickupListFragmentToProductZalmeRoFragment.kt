/*
 * Navigation directions for the action_pickup_list_to_pickup_map action, carrying ProductRemains
 * and an optional unit title as Bundle arguments that ProductPickupListFragmentArgs.fromBundle
 * reads back.
 */
package app.pickup.nav

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.data.model.ProductRemains

data class ActionProductPickupListFragmentToProductZalmeRoFragment(
    val productRemains: ProductRemains,
    val unitTitle: String?
) :
        NavDirections {
    override val actionId: Int = R.id.action_pickup_list_to_pickup_map

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Runtime class checks pick how ProductRemains goes into the Bundle: Parcelable first,
            // then Serializable; otherwise the getter throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(ProductRemains::class.java)) {
                result.putParcelable("productRemains", this.productRemains as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductRemains::class.java)) {
                result.putSerializable("productRemains", this.productRemains as Serializable)
            } else {
                throw UnsupportedOperationException(ProductRemains::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // putString stores a null unitTitle under the key, so the key is always present for
            // fromBundle's containsKey check.
            result.putString("unitTitle", this.unitTitle)
            return result
        }
}
