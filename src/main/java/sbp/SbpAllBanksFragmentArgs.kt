/*
 * Rebuilds the all-banks screen arguments from a navigation Bundle, throwing
 * IllegalArgumentException when the order GUID or the bank array is missing or null.
 */
package sbp

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.orderscore.data.model.SbpBankMember

data class SbpAllBanksFragmentArgs(
  val orderGuid: String,
  val banks: Array<SbpBankMember>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SbpAllBanksFragmentArgs {
      // Set before any read so the parcelled SbpBankMember entries unmarshal with this class's
      // loader.
      bundle.classLoader = SbpAllBanksFragmentArgs::class.java.classLoader
      val __orderGuid : String
      // A missing key and a present key holding null give different messages.
      if (bundle.containsKey("orderGuid")) {
        __orderGuid = bundle.getString("orderGuid") ?: throw IllegalArgumentException("Argument \"orderGuid\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"orderGuid\" is missing and does not have an android:defaultValue")
      }
      val __banks : Array<SbpBankMember>
      if (bundle.containsKey("banks")) {
        // Each Parcelable is cast and copied into a new Array<SbpBankMember>, so any element of
        // another type throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        __banks = (bundle.getParcelableArray("banks"))?.map { it as SbpBankMember }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"banks\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"banks\" is missing and does not have an android:defaultValue")
      }
      return SbpAllBanksFragmentArgs(__orderGuid, __banks)
    }
  }
}
