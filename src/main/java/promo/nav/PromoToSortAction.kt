/*
 * Describes the navigation from the promo screen to the sort screen, passing the available sorts
 * as one parcelable array under the key sorts.
 */
package promo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.util.Arrays
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.promos.R

data class PromoToSortAction(
  val sorts: Array<SortLocal>
): NavDirections {
  override val actionId: Int = R.id.action_promoFragment_to_promoSortFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putParcelableArray("sorts", this.sorts as Array<Parcelable?>?)
      return result
    }

  override fun toString(): String =
    "ActionPromoFragmentToPromoSortFragment(sorts=" + Arrays.toString(sorts) + ")"
}
