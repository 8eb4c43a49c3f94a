package app.product.mapping

import A8.b_2
import api.model4.ApiProductPrice
import app.numeric.doubleOrZero
import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.commoncore.data.model.Price

class ProductPriceMapper {

    /**
     * Amounts arrive as doubles in rubles and are scaled to kopecks, so 12.5 becomes 1250.0 before
     * b_2.c. A null price gives all four amounts as zero.
     */
    fun map(apiPrice: ApiProductPrice?) = ProductPrice(
        gold = Price(kopecks = b_2.c(apiPrice?.gold.doubleOrZero().times(100)), currencyCode = "RUB"),
        retail = Price(kopecks = b_2.c(apiPrice?.retail.doubleOrZero().times(100)), currencyCode = "RUB"),
        points = Price(kopecks = b_2.c(apiPrice?.points.doubleOrZero().times(100)), currencyCode = "RUB"),
        individual = Price(kopecks = b_2.c(apiPrice?.individual.doubleOrZero().times(100)), currencyCode = "RUB")
    )
}
