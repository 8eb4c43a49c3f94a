/*
 * Rebuilds the reviews screen's arguments from a Bundle, and both productCode and productName must
 * be present. The Bundle's class loader is set to this class's loader before any value is read. A
 * missing key, or a name stored as null, throws IllegalArgumentException, because neither argument
 * has a default.
 */
package reviews

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReviewsFragmentArgs(val productCode: Long, val productName: String) : NavArgs {
  @SuppressWarnings("unchecked")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewsFragmentArgs {
      bundle.classLoader = ReviewsFragmentArgs::class.java.classLoader
      val __productCode : Long
      if (bundle.containsKey("productCode")) {
        // The containsKey check is needed because getLong returns 0 for an absent key, which would
        // hide a missing argument.
        __productCode = bundle.getLong("productCode")
      } else {
        throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
      }
      val __productName : String?
      if (bundle.containsKey("productName")) {
        __productName = bundle.getString("productName")
        if (__productName == null) {
          throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
      }
      return ReviewsFragmentArgs(__productCode, __productName)
    }
  }
}
