/*
 * Describes the navigation from the promo screen to the quantity change dialog, carrying the
 * product quantity data and an optional product id in a Bundle.
 */
package promo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.changequantity.ChangeProductQuantityData
import ru.cynetro.petrovich.promos.R

data class PromoToChangeQuantityAction(
  val data: ChangeProductQuantityData,
  val productId: String?
): NavDirections {
  override val actionId: Int = R.id.action_promoFragment_to_promoChangeProductQuantityDialogFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first, then Serializable; a type that is neither throws when arguments
      // is read, not when the action is built.
      if (Parcelable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
        result.putParcelable("data", this.data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ChangeProductQuantityData::class.java)) {
        result.putSerializable("data", this.data as Serializable)
      } else {
        throw UnsupportedOperationException(ChangeProductQuantityData::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null productId is still written under its key, as a null string.
      result.putString("productId", this.productId)
      return result
    }

  override fun toString(): String =
    "ActionPromoFragmentToPromoChangeProductQuantityDialogFragment(data=$data, productId=$productId)"
}
