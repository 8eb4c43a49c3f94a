/*
 * Navigation directions from the reviews screen to review creation. Each time arguments is read,
 * it builds a new Bundle holding the product code and name under their own keys.
 */
package reviews

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class ActionReviewsFragmentToCreateReviewFragment(
  val productCode: Long,
  val productName: String
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_reviewsFragment_to_createReviewFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("productCode", this.productCode)
      result.putString("productName", this.productName)
      return result
    }
}
