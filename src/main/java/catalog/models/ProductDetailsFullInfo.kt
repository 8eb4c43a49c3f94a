/*
 * Pairs a product's full details with its product group, which may be null.
 */
package catalog.models

import app.product.group.ProductGroup
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails

data class ProductDetailsFullInfo(val productDetails: ProductDetails, val group: ProductGroup?)
