/*
 * Describes the navigation from the promo screen to the products-by-gift screen, passing the promo
 * id, product code and category code as three Long Bundle entries.
 */
package promo.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.promos.R

data class PromoToProductsByGiftAction(
  val promoId: Long,
  val productCode: Long,
  val categoryCode: Long
): NavDirections {
  override val actionId: Int = R.id.action_promoFragment_to_promoProductsByGiftFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      // Each Long is always written, so a code of 0 arrives as 0 rather than as a missing key.
      val result = Bundle()
      result.putLong("promoId", this.promoId)
      result.putLong("productCode", this.productCode)
      result.putLong("categoryCode", this.categoryCode)
      return result
    }

  override fun toString(): String =
    "ActionPromoFragmentToPromoProductsByGiftFragment(promoId=$promoId, productCode=$productCode, categoryCode=$categoryCode)"
}
