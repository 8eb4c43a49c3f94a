/*
 * Arguments of the voice search screen: a single estimate id. fromBundle reads it from the
 * "estimateId" key and uses 0 when the key is missing. Equality and hashing depend only on that
 * id.
 */
package app.catalog.search

import android.os.Bundle
import androidx.navigation.NavArgs

public class VoiceSearchFragmentArgs(
  public val estimateId: Long = 0L
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as VoiceSearchFragmentArgs

    if (estimateId != other.estimateId) return false

    return true
  }

  override fun hashCode(): Int {
    return (estimateId xor estimateId.ushr(32)).toInt()
  }

  override fun toString(): String {
    return "CatalogVoiceSearchFragmentArgs(estimateId=$estimateId)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VoiceSearchFragmentArgs {
      // Sets this class's class loader on the bundle before any value is read from it.
      bundle.classLoader = VoiceSearchFragmentArgs::class.java.classLoader
      val __estimateId : Long
      // containsKey decides between the stored value and the default, and both paths give 0 for a
      // missing id.
      if (bundle.containsKey("estimateId")) {
        __estimateId = bundle.getLong("estimateId")
      } else {
        __estimateId = 0L
      }
      return VoiceSearchFragmentArgs(__estimateId)
    }
  }
}
