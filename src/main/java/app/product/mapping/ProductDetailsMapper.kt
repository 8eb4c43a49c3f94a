/*
 * Builds a short product from an optional API product card, defaulting identifiers and text and
 * handing unit titles and price to injected mappers.
 */
package app.product.mapping

import api.model4.ApiProductCard
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.catalogcore.data.model.ProductShort

class ProductDetailsMapper(
    private val unitTitleFullMapper: ProductUnitTitleFullMapper,
    private val priceMapper: ProductPriceMapper
) {
    /**
     * A null card still yields a ProductShort; the nested mappers then receive null.
     */
    fun toProduct(apiModel: ApiProductCard?): ProductShort = ProductShort(
        guid = apiModel?.productGuid.stringOrEmpty(),
        title = apiModel?.title.stringOrEmpty(),
        imageUrl = apiModel?.image,
        unitTitleFull = unitTitleFullMapper.toProductUnitTitleFull(apiModel?.unitTitleFull),
        code = apiModel?.code.longOrZero(),
        categoryId = apiModel?.categoryId.longOrZero(),
        price = priceMapper.map(apiModel?.price)
    ).apply {
        // Review rating and count are set after construction through setGoldPrice and setQuantity,
        // both getting null when the card or its review is missing.
        setGoldPrice(apiModel?.review?.rating)
        setQuantity(apiModel?.review?.count)
    }
}
