/*
 * Describes the navigation step from the product screen to the question-creation screen, passing
 * the product code and name under "productCode" and "productName". Equality and hashing use
 * exactly those two values.
 */
package catalog.product

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.R

class ProductToCreateQuestionDialog(val productCode: Long, val productName: String) : NavDirections {
    override val actionId = R.id.action_productFragment_to_createQuestionFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("productCode", this.productCode)
            result.putString("productName", this.productName)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductToCreateQuestionDialog

        if (productCode != other.productCode) return false
        if (productName != other.productName) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, productCode 1 with a name that hashes to 5 gives 31 * 1 + 5 = 36.
        var result = productCode.hashCode()
        result = 31 * result + productName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToCreateQuestionFragment(productCode=$productCode, productName=$productName)"
    }
}
