/*
 * Holds the two required arguments of the call-time choosing dialog and rebuilds them from a
 * navigation Bundle. fromBundle reads selectedCallTimeVariant first, then callIntervals. For each
 * one it checks that the declared type can be stored in a Bundle, and it throws if the key is
 * absent or holds null. So any instance it returns has both values set. equals and hashCode
 * compare by value, so instances built from equal arguments match.
 */
package app.calltime

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals

class CallTimeChooseDialogFragmentArgs(
  val selectedCallTimeVariant: CallTimeVariant,
  val callIntervals: CallIntervals
)  : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CallTimeChooseDialogFragmentArgs) return false
    if (selectedCallTimeVariant != other.selectedCallTimeVariant) return false
    if (callIntervals != other.callIntervals) return false
    return true
  }

  /**
   * Combines the two field hashes with the multiplier 31. It uses the same two fields as equals,
   * so equal instances hash equally.
   */
  override fun hashCode(): Int {
    var result = selectedCallTimeVariant.hashCode()
    result = 31 * result + callIntervals.hashCode()
    return result
  }

  override fun toString(): String {
    return "CallTimeChooseDialogFragmentArgs(selectedCallTimeVariant=$selectedCallTimeVariant, callIntervals=$callIntervals)"
  }


  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CallTimeChooseDialogFragmentArgs {
      // Set before any read so that Parcelable or Serializable values stored in the bundle can be
      // rebuilt with this module's classes.
      bundle.classLoader = CallTimeChooseDialogFragmentArgs::class.java.classLoader
      val __selectedCallTimeVariant : CallTimeVariant?
      if (bundle.containsKey("selectedCallTimeVariant")) {
        // This checks the declared class, not the stored value. It passes whenever CallTimeVariant
        // is Parcelable or Serializable; otherwise reading throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CallTimeVariant::class.java) ||
            Serializable::class.java.isAssignableFrom(CallTimeVariant::class.java)) {
          __selectedCallTimeVariant = bundle.get("selectedCallTimeVariant") as CallTimeVariant?
        } else {
          throw UnsupportedOperationException(CallTimeVariant::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected, just like a missing key below.
        // There is no default value to fall back on.
        if (__selectedCallTimeVariant == null) {
          throw IllegalArgumentException("Argument \"selectedCallTimeVariant\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedCallTimeVariant\" is missing and does not have an android:defaultValue")
      }
      // Same checks as for selectedCallTimeVariant. Because they run second, the error names
      // selectedCallTimeVariant when both keys are missing.
      val __callIntervals : CallIntervals?
      if (bundle.containsKey("callIntervals")) {
        if (Parcelable::class.java.isAssignableFrom(CallIntervals::class.java) ||
            Serializable::class.java.isAssignableFrom(CallIntervals::class.java)) {
          __callIntervals = bundle.get("callIntervals") as CallIntervals?
        } else {
          throw UnsupportedOperationException(CallIntervals::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__callIntervals == null) {
          throw IllegalArgumentException("Argument \"callIntervals\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"callIntervals\" is missing and does not have an android:defaultValue")
      }
      return CallTimeChooseDialogFragmentArgs(
          __selectedCallTimeVariant,
          __callIntervals
      )
    }
  }
}
