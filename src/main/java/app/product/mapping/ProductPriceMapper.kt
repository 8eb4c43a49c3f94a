package app.product.mapping

import api.model4.ApiProductPrice
import app.numeric.doubleOrZero
import kotlin.math.roundToLong
import ru.cynetro.petrovich.catalogcore.data.model.ProductPrice
import ru.cynetro.petrovich.commoncore.data.model.Price

class ProductPriceMapper {

    /**
     * Amounts arrive as doubles in rubles and are scaled to kopecks, so 12.5 becomes 1250.0 before
     * roundToLong. A null price gives all four amounts as zero.
     */
    fun map(apiPrice: ApiProductPrice?) = ProductPrice(
        gold = Price(value = apiPrice?.gold.doubleOrZero().times(100).roundToLong(), currency = "RUB"),
        retail = Price(value = apiPrice?.retail.doubleOrZero().times(100).roundToLong(), currency = "RUB"),
        points = Price(value = apiPrice?.points.doubleOrZero().times(100).roundToLong(), currency = "RUB"),
        individual = Price(value = apiPrice?.individual.doubleOrZero().times(100).roundToLong(), currency = "RUB")
    )
}
