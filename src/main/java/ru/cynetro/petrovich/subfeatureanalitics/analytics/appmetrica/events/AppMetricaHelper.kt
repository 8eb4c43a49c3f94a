/*
 * Builds AppMetrica e-commerce prices in roubles from whole-number amounts given in hundredths.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.events

import com.yandex.metrica.ecommerce.ECommerceAmount
import com.yandex.metrica.ecommerce.ECommercePrice

object AppMetricaHelper {

    private const val CURRENCY_CODE = "RUB"

    fun createPrice(
        price: Long,
    ): ECommercePrice =
        ECommercePrice(
            ECommerceAmount(
                price.toDouble() / 100,
                CURRENCY_CODE
            )
        )
}
