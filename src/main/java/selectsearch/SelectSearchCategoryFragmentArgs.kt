/*
 * Reads the required categories array from a navigation Bundle into a typed args object.
 * fromBundle sets the class loader first so the parcelled nodes can be unmarshalled, and it fails
 * on a missing key or a null array. equals, hashCode and toString compare and print the array by
 * its contents, which the data-class defaults would do by reference.
 */
package selectsearch

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.data.model.CategoryTreeNode

data class SelectSearchCategoryFragmentArgs(val categories: Array<CategoryTreeNode>) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectSearchCategoryFragmentArgs {
      bundle.classLoader = SelectSearchCategoryFragmentArgs::class.java.classLoader
      if (!bundle.containsKey("categories")) {
        throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
      }
      val categories = bundle.getParcelableArray("categories").let { array ->
        val resultArray = array?.map { it as CategoryTreeNode }?.toTypedArray()
        requireNotNull(resultArray) { "Argument \"categories\" is marked as non-null but was passed a null value." }
      }
      return SelectSearchCategoryFragmentArgs(categories)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is SelectSearchCategoryFragmentArgs) return false
    return categories.contentEquals(other.categories)
  }

  override fun hashCode(): Int = java.util.Arrays.hashCode(categories)

  override fun toString(): String = "SelectSearchCategoryFragmentArgs(categories=${java.util.Arrays.toString(categories)})"
}
