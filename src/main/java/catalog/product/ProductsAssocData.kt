/*
 * Data holder wrapping a list of Product values, with value-based equality.
 */
package catalog.product

import ru.cynetro.petrovich.catalogcore.data.model.Product

data class ProductsAssocData(
    val products: List<Product>
)
