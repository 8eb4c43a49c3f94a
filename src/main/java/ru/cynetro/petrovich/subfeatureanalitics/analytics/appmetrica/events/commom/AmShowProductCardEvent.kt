/*
 * Describes a product-card display as an AppMetrica event and converts its fields into AppMetrica
 * e-commerce objects. toECommerceProduct builds a product keyed by productCode with its name and
 * actual price. toECommerceScreen hands the screen name to the shared extension. The fields are
 * read-only and fixed at construction, so both converters can be called in any order and more than
 * once.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.commom

import com.yandex.metrica.ecommerce.ECommerceProduct
import com.yandex.metrica.ecommerce.ECommerceScreen
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.AppMetricaHelper
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events.BaseAppMetricaEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.extensions.toECommerceScreen
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

class AmShowProductCardEvent(
    private val screen: FbAmAnalyticScreenName,
    private val productCode: String,
    private val productName: String,
    private val price: Long
) : BaseAppMetricaEvent() {
    override val eventName: String
        get() = "SHOW_PRODUCT_CARD_EVENT"

    fun toECommerceProduct(): ECommerceProduct {
        return ECommerceProduct(productCode).apply {
            name = productName
            actualPrice = AppMetricaHelper.createPrice(price)
        }
    }

    fun toECommerceScreen(): ECommerceScreen {
        return screen.toECommerceScreen()
    }
}
