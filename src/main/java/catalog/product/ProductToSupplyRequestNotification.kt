/*
 * Describes the navigation step from the product screen to the supply request notification screen,
 * passing only the product code as a long.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

class ProductToSupplyRequestNotification(val productCode: Long) : NavDirections {
    override val actionId = R.id.action_productFragment_to_product_supply_request_notification_fragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("productCode", this.productCode)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToSupplyRequestNotification

        if (productCode != other.productCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so product codes 1 and 1 shl 32
        // both hash to 1.
        return productCode.hashCode()
    }

    override fun toString(): String {
        return "ActionProductFragmentToBelleNixRequestNotificationFragment(productCode=$productCode)"
    }
}
