/*
 * Navigation direction from the product fragment to the reviews fragment. It uses the same
 * productCode and productName keys as the questions action and builds a new Bundle each time
 * arguments is read.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ProductToReviewsAction(
    val productCode: Long,
    val productName: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_product_fragment_to_reviews_fragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("productCode", this.productCode)
    result.putString("productName", this.productName)
    return result
  }

  override fun toString(): String =
    "ActionProductFragmentToReviewsFragment(productCode=$productCode, productName=$productName)"
}
