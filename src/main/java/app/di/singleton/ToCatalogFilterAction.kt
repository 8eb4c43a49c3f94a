/*
 * Describes navigation from catalog search to the filter screen. It packs the filter arguments and
 * the search query into the destination's Bundle.
 */
package app.di.singleton

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.presentation.filter.FilterArgsData
import java.io.Serializable

data class ToCatalogFilterAction(
    val filterArgsData: FilterArgsData,
    val query: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_catalogSearchFragment_to_catalogFilterFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // The branch depends on the declared FilterArgsData class, not on the runtime
            // instance.
            if (Parcelable::class.java.isAssignableFrom(FilterArgsData::class.java)) {
                __result.putParcelable("filterArgsData", this.filterArgsData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FilterArgsData::class.java)) {
                __result.putSerializable("filterArgsData", this.filterArgsData as Serializable)
            } else {
                // This is thrown each time arguments is read if FilterArgsData is neither
                // Parcelable nor Serializable.
                throw UnsupportedOperationException(
                    FilterArgsData::class.java.getName() + " must implement Parcelable or"
                            + " Serializable or must be an Enum."
                )
            }
            // The query is non-null here, so the "query" key always holds a string, even an empty
            // one.
            __result.putString("query", this.query)
            return __result
        }

    override fun toString(): String =
        "ActionCatalogSearchFragmentToCatalogFilterFragment(filterArgsData=$filterArgsData, query=$query)"
}
