/*
 * Describes the navigation from the promo screen to the filter screen, carrying one FilterArgsData
 * argument under the key filterArgsData.
 */
package promo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import ru.cynetro.petrovich.promos.R

data class PromoToFilterAction(
  val filterArgsData: FilterArgsData
): NavDirections {
  override val actionId: Int = R.id.action_promoFragment_to_evvaRixFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      // A new Bundle is built on each read of arguments, so changes made to a returned Bundle are
      // not kept.
      val result = Bundle()
      // Parcelable wins when FilterArgsData implements both interfaces; implementing neither
      // throws UnsupportedOperationException here.
      if (Parcelable::class.java.isAssignableFrom(FilterArgsData::class.java)) {
        result.putParcelable("filterArgsData", this.filterArgsData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FilterArgsData::class.java)) {
        result.putSerializable("filterArgsData", this.filterArgsData as Serializable)
      } else {
        throw UnsupportedOperationException(FilterArgsData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String =
    "ActionPromoFragmentToEvvaRixFragment(filterArgsData=$filterArgsData)"
}
