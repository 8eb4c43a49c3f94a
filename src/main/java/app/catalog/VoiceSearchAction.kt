/*
 * Navigation action from the catalog screen to the voice search screen, carrying one estimate id
 * under "estimateId". The id defaults to 0. VoiceSearchFragmentArgs reads the same key back out of
 * the Bundle.
 */
package app.catalog

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A class implementing the [NavDirections] interface.
 */
public class VoiceSearchAction(
  public val estimateId: Long = 0L
) : NavDirections {
  override val actionId: Int get() = R.id.actionCatalogFragmentToCatalogVoiceSearchFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("estimateId", this.estimateId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as VoiceSearchAction

    if (estimateId != other.estimateId) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the high 32 bits into the low 32 before truncating, the same way Long.hashCode does.
    // For example, 1L shl 32 hashes to 1 instead of 0.
    return (estimateId xor estimateId.ushr(32)).toInt()
  }

  override fun toString(): String {
    return "ActionCatalogFragmentToCatalogVoiceSearchFragment(estimateId=$estimateId)"
  }
}
