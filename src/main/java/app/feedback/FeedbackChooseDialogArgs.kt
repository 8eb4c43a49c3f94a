/*
 * Holds the one required phone argument for the feedback chooser dialog and rebuilds it from a
 * navigation Bundle, throwing if the value is absent or null.
 */
package app.feedback

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FeedbackChooseDialogArgs(
  public val phone: String
) : NavArgs {
  override fun toString(): String =
      "FeedbackChooseDialogFragmentArgs(phone=$phone)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FeedbackChooseDialogArgs {
      // The class loader is set before any read, so the Bundle unpacks values with this class's
      // loader.
      bundle.classLoader = FeedbackChooseDialogArgs::class.java.classLoader
      val phone : String?
      if (bundle.containsKey("phone")) {
        phone = bundle.getString("phone")
        if (phone == null) {
          throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
      }
      return FeedbackChooseDialogArgs(phone)
    }
  }
}
