/*
 * Navigation direction from the product fragment to the questions fragment. Each read of arguments
 * builds a new Bundle with productCode as a Long and productName as a String, under keys named
 * after the properties.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ProductToQuestionsAction(
    val productCode: Long,
    val productName: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_product_fragment_to_questions_fragment

  override val arguments: Bundle get() {
    val result = Bundle()
    // The destination must read these exact key strings.
    result.putLong("productCode", this.productCode)
    result.putString("productName", this.productName)
    return result
  }

  override fun toString(): String =
    "ActionProductFragmentToQuestionsFragment(productCode=$productCode, productName=$productName)"
}
