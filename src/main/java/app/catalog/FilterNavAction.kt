/*
 * Navigation directions from the catalog screen to the filter screen. The filter arguments and the
 * current query are put into a Bundle that is built anew each time arguments is read.
 */
package app.catalog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import java.io.Serializable

data class FilterNavAction(val filterArgsData: FilterArgsData, val query: String) : NavDirections {
    override val actionId: Int = R.id.action_catalogFragment_to_catalog_filterFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is chosen over Serializable when FilterArgsData implements both. If it
            // implements neither, reading arguments throws instead of returning a Bundle without
            // the filter data.
            if (Parcelable::class.java.isAssignableFrom(FilterArgsData::class.java)) {
                putParcelable("filterArgsData", filterArgsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FilterArgsData::class.java)) {
                putSerializable("filterArgsData", filterArgsData as Serializable)
            } else {
                throw java.lang.UnsupportedOperationException(
                    FilterArgsData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putString("query", query)
        }

    override fun toString(): String {
        return "ActionCatalogFragmentToCatalogFilterFragment(filterArgsData=$filterArgsData, query=$query)"
    }
}
