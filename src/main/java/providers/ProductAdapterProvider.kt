package providers

import javax.inject.Provider
import products.ProductAdapter

/** A new products list adapter for each warehouse page. */
class ProductAdapterProvider : Provider<ProductAdapter> {
    override fun get() = ProductAdapter()
}
