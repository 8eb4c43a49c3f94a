/*
 * Builds a SearchProduct from an API search result. The result carries the code, title, image, and
 * a SearchProductPrice holding gold and retail prices.
 */
package app.product.mapping

import api.model4.ApiSearchProduct
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import catalog.models.SearchProduct
import catalog.models.SearchProductPrice

class SearchProductMapper(
    private val searchProductPriceMapper: SearchProductPriceMapper
) {

    /**
     * The price object is built inline. price.gold and price.retail are each passed through
     * doubleOrZero, even when the result or its price is null.
     */
    fun toSearchProduct(apiSearchProduct: ApiSearchProduct?): SearchProduct {
        return SearchProduct(
            apiSearchProduct?.code.longOrZero(),
            apiSearchProduct?.title.stringOrEmpty(),
            apiSearchProduct?.image.stringOrEmpty(),
            SearchProductPrice(
                apiSearchProduct?.price
                    ?.gold
                    .doubleOrZero(),

                apiSearchProduct?.price
                    ?.retail
                    .doubleOrZero()
            )
        )
    }

}
