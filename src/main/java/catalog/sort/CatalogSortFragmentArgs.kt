/*
 * Rebuilds the catalog sort screen's arguments from a Bundle: the required sorts entry is read as
 * a Parcelable array and each element is cast to SortLocal.
 */
package catalog.sort

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

data class CatalogSortFragmentArgs(
  val sorts: Array<SortLocal>
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CatalogSortFragmentArgs {
      bundle.classLoader = CatalogSortFragmentArgs::class.java.classLoader
      val __sorts : Array<SortLocal>?
      if (bundle.containsKey("sorts")) {
        // A non-SortLocal element throws ClassCastException here. A key holding no array gives
        // null, which leads to the non-null exception below.
        val array = bundle.getParcelableArray("sorts")?.map{ it as SortLocal }?.toTypedArray()
        if (array != null) {
          __sorts = array
        } else {
          throw IllegalArgumentException("Argument \"sorts\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sorts\" is missing and does not have an android:defaultValue")
      }
      return CatalogSortFragmentArgs(
        __sorts
      )
    }
  }
}
