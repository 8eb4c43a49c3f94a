/*
 * Navigation action from the voice search screen to the search screen, carrying a category code,
 * an optional query and an estimate id. SearchDestinations.catalog fills in the query with spoken
 * text and leaves categoryCode at 0. All three values go into the Bundle under their property
 * names, and equals, hashCode and toString cover all three.
 */
package app.catalog.search

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * A class implementing the [NavDirections] interface.
 */
public class SearchAction(
  public val categoryCode: Int = 0,
  public val searchQuery: String? = null,
  public val estimateId: Long = 0L
) : NavDirections {
  override val actionId: Int get() = R.id.actionCatalogVoiceSearchFragmentToCatalogSearchFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("categoryCode", this.categoryCode)
    // A null query is still stored under its key, as a null string entry.
    result.putString("searchQuery", this.searchQuery)
    result.putLong("estimateId", this.estimateId)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as SearchAction

    if (categoryCode != other.categoryCode) return false
    if (searchQuery != other.searchQuery) return false
    if (estimateId != other.estimateId) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the fields with the usual multiply-by-31 scheme. A null query contributes 0, and
    // the Long id is folded to an Int as Long.hashCode does.
    var result = categoryCode
    result = 31 * result + (searchQuery?.hashCode() ?: 0)
    result = 31 * result + (estimateId xor estimateId.ushr(32)).toInt()
    return result
  }

  override fun toString(): String {
    return "ActionCatalogVoiceSearchFragmentToCatalogSearchFragment(categoryCode=$categoryCode, searchQuery=$searchQuery, estimateId=$estimateId)"
  }
}
