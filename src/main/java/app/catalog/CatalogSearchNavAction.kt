/*
 * Navigation directions from the catalog screen to catalog search. Reading arguments writes
 * categoryCode as an Int, plus searchQuery and estimateId, into a new Bundle each time.
 */
package app.catalog

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R

data class CatalogSearchNavAction(val categoryCode: Int, val searchQuery: String?, val estimateId: Long) : NavDirections {
    /**
     * The no-argument form opens search with category 0, no query and estimate 0.
     */
    constructor() : this(0, null, 0)
    override val actionId: Int = R.id.action_catalogFragment_to_catalogSearchFragment
    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("categoryCode", categoryCode)
            putString("searchQuery", searchQuery)
            putLong("estimateId", estimateId)
        }

    override fun toString(): String {
        return "ActionCatalogFragmentToCatalogSearchFragment(categoryCode=$categoryCode, searchQuery=$searchQuery, estimateId=$estimateId)"
    }
}
