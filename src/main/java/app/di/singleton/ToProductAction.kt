/*
 * Describes navigation from catalog search to a product screen. It carries the product code,
 * estimate id, the search term and the product's position in the results.
 */
package app.di.singleton

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalog.R

data class ToProductAction(
    val productCode: Long,
    val estimateId: Long,
    val searchTerm: String?,
    val resultsPosition: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_catalogSearchFragment_to_product

    /**
     * A fresh Bundle is built on each read, with four keys. A null searchTerm is stored as a null
     * string.
     */
    override val arguments: Bundle
        get() {
            val __result = Bundle()
            run {
                __result.putLong("productCode", this.productCode)
            }
            run {
                __result.putLong("estimateId", this.estimateId)
            }
            run {
                __result.putString("searchTerm", this.searchTerm)
            }
            run {
                __result.putInt("resultsPosition", this.resultsPosition)
            }
            return __result
        }

    override fun toString(): String =
        "ActionCatalogSearchFragmentToProduct(productCode=$productCode, estimateId=$estimateId, " +
                "searchTerm=$searchTerm, resultsPosition=$resultsPosition)"
}
