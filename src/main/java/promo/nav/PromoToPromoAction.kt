/*
 * Describes the navigation from the promo screen to another instance of itself, writing the same
 * five keys that PromoFragmentArgs.fromBundle reads.
 */
package promo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.promos.R

data class PromoToPromoAction(
  val promoId: Long,
  val categoryCode: Long,
  val sort: SortLocal?,
  val sortKey: String?,
  val url: String?
): NavDirections {
  override val actionId: Int = R.id.action_promoFragment_to_promoFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putLong("promoId", this.promoId)
      // categoryCode is always written, so the -1 fallback in PromoFragmentArgs never applies
      // here; an action built with 5, 12, null, null, null reads back as promoId 5 and
      // categoryCode 12.
      result.putLong("categoryCode", this.categoryCode)
      if (Parcelable::class.java.isAssignableFrom(SortLocal::class.java)) {
        // A null sort is stored as a null entry, which fromBundle reads back as null.
        result.putParcelable("sort", this.sort as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SortLocal::class.java)) {
        result.putSerializable("sort", this.sort as Serializable?)
      }
      result.putString("sortKey", this.sortKey)
      result.putString("url", this.url)
      return result
    }

  override fun toString(): String =
    "ActionPromoFragmentToPromoFragment(promoId=$promoId, categoryCode=$categoryCode, sort=$sort, sortKey=$sortKey, url=$url)"
}
