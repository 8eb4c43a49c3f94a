/*
 * Describes navigation from catalog search to category selection, passing the category tree nodes
 * as a parcelable array.
 */
package app.di.singleton

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.CategoryTreeNode

data class ToSelectSearchCategoryAction(val categories: Array<CategoryTreeNode>) : NavDirections {
    override val actionId: Int
        get() = R.id.action_catalogSearchFragment_to_selectSearchCategoryFragment

    override val arguments: Bundle
        get() {
            val __result = Bundle()
            // The array is handed to putParcelableArray as is, so CategoryTreeNode must be
            // Parcelable.
            __result.putParcelableArray("categories", this.categories)
            return __result
        }

    override fun toString(): String =
        "ActionCatalogSearchFragmentToSelectSearchCategoryFragment(categories=${categories.contentToString()})"
}
