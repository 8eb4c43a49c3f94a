/*
 * Navigation action from the catalog screen to the sort screen, carrying the available sort
 * options. The array goes into the Bundle as a parcelable array under "sorts". Equality, hashing
 * and toString all work on the array's elements.
 */
package app.catalog

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import java.util.Arrays

/**
 * A class implementing the [NavDirections] interface.
 */
public class CatalogSortAction(
  public val sorts: Array<SortLocal>
) : NavDirections {
  override val actionId: Int get() = R.id.actionCatalogFragmentToCatalogSortFragment

  /**
   * A new Bundle is built on every read.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putParcelableArray("sorts", this.sorts)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CatalogSortAction

    // Arrays.equals compares the elements one by one, whereas == on two arrays would only check
    // that they are the same object.
    if (!Arrays.equals(sorts, other.sorts)) return false

    return true
  }

  override fun hashCode(): Int {
    return Arrays.hashCode(sorts)
  }

  override fun toString(): String {
    return "ActionCatalogFragmentToCatalogSortFragment(sorts=${Arrays.toString(sorts)})"
  }
}
