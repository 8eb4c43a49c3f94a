/*
 * Rebuilds the promo screen's navigation arguments from a Bundle by reading each key by name. Only
 * promoId is required; categoryCode falls back to -1 and the other three fall back to null. The
 * keys match the ones PromoToPromoAction writes.
 */
package promo.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

data class PromoFragmentArgs(
  val promoId: Long,
  val categoryCode: Long,
  val sort: SortLocal?,
  val sortKey: String?,
  val url: String?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromoFragmentArgs {
      // Lets the Bundle find the app's classes when it unpacks the stored sort.
      bundle.classLoader = PromoFragmentArgs::class.java.classLoader
      val __promoId : Long
      if (bundle.containsKey("promoId")) {
        __promoId = bundle.getLong("promoId")
      } else {
        // A missing promoId ends the read here, before any other key is looked at.
        throw IllegalArgumentException("Required argument \"promoId\" is missing and does not have an android:defaultValue")
      }
      val __categoryCode : Long
      if (bundle.containsKey("categoryCode")) {
        __categoryCode = bundle.getLong("categoryCode")
      } else {
        // Only an absent key gives -1; a stored 0 is read as 0.
        __categoryCode = -1L
      }
      val __sort : SortLocal?
      if (bundle.containsKey("sort")) {
        // The type check runs only when the key is present, so an absent sort never throws.
        if (Parcelable::class.java.isAssignableFrom(SortLocal::class.java) ||
            Serializable::class.java.isAssignableFrom(SortLocal::class.java)) {
          __sort = bundle.get("sort") as SortLocal?
        } else {
          throw UnsupportedOperationException(SortLocal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __sort = null
      }
      val __sortKey : String?
      if (bundle.containsKey("sortKey")) {
        __sortKey = bundle.getString("sortKey")
      } else {
        __sortKey = null
      }
      val __url : String?
      if (bundle.containsKey("url")) {
        __url = bundle.getString("url")
      } else {
        __url = null
      }
      return PromoFragmentArgs(__promoId, __categoryCode, __sort, __sortKey, __url)
    }
  }
}
