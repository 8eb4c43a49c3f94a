/*
 * Describes navigation from catalog search to the sort screen, passing the available sorts as a
 * parcelable array.
 */
package app.di.singleton

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

data class ToCatalogSortAction(val sorts: Array<SortLocal>) : NavDirections {
    override val actionId: Int
        get() = R.id.action_catalogSearchFragment_to_catalogSortFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // putParcelableArray takes the array as is, which needs SortLocal to be Parcelable.
            __result.putParcelableArray("sorts", this.sorts)
            return __result
        }

    /**
     * contentToString prints the elements, where the array's own toString would print only its
     * identity.
     */
    override fun toString(): String =
        "ActionCatalogSearchFragmentToCatalogSortFragment(sorts=${sorts.contentToString()})"
}
