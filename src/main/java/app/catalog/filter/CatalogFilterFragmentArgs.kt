/*
 * Rebuilds the filter screen's arguments from a Bundle. filterArgsData must be present and
 * non-null, while query falls back to an empty string when its key is absent. A bad or missing
 * value throws IllegalArgumentException, and a FilterArgsData that is neither Parcelable nor
 * Serializable throws UnsupportedOperationException.
 */
package app.catalog.filter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData

data class CatalogFilterFragmentArgs(
    val filterArgsData: FilterArgsData,
    val query: String
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogFilterFragmentArgs {
            // The class loader must be set before get, so the Bundle can rebuild the parcelled
            // FilterArgsData.
            bundle.classLoader = this.javaClass.classLoader
            val __filterArgsData : FilterArgsData?
            if (bundle.containsKey("filterArgsData")) {
                if (Parcelable::class.java.isAssignableFrom(FilterArgsData::class.java) ||
                    Serializable::class.java.isAssignableFrom(FilterArgsData::class.java)) {
                    __filterArgsData = bundle.get("filterArgsData") as FilterArgsData?
                } else {
                    throw UnsupportedOperationException(FilterArgsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__filterArgsData == null) {
                    throw IllegalArgumentException("Argument \"filterArgsData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterArgsData\" is missing and does not have an android:defaultValue")
            }
            val __query : String?
            if (bundle.containsKey("query")) {
                // The key is known to exist here, so null means a stored null, which is rejected;
                // only a missing key yields "".
                __query = bundle.getString("query")
                if (__query == null) {
                    throw IllegalArgumentException(
                            "Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                __query = ""
            }
            return CatalogFilterFragmentArgs(__filterArgsData, __query)
        }
    }
}
