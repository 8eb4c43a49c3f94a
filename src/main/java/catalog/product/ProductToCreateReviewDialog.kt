/*
 * Describes the navigation step from the product screen to the review-creation screen, using the
 * same two arguments and keys as the question step. Only actionId differs, and equals checks the
 * exact class, so a review step never equals a question step that holds the same values.
 */
package catalog.product

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.R

class ProductToCreateReviewDialog(val productCode: Long, val productName: String) : NavDirections {
    override val actionId = R.id.action_productFragment_to_createReviewFragment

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

        other as ProductToCreateReviewDialog

        if (productCode != other.productCode) return false
        if (productName != other.productName) return false

        return true
    }

    override fun hashCode(): Int {
        // A productCode of 0 hashes to 0, so the result is then just the name's hash.
        var result = productCode.hashCode()
        result = 31 * result + productName.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionProductFragmentToCreateReviewFragment(productCode=$productCode, productName=$productName)"
    }
}
