/*
 * Holds the compared products, their compare items, and the restore flag that both compare
 * runnables check.
 */
package compare

import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.compare.data.model.CompareItem

data class CompareScreenModel(
    val products: List<Product>,
    val compareItems: List<CompareItem>,
    val isRestoreProduct: Boolean
)
