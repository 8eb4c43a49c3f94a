/*
 * Turns a screen-name value into an AppMetrica e-commerce screen carrying only its name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica.extensions

import com.yandex.metrica.ecommerce.ECommerceScreen
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

internal fun FbAmAnalyticScreenName.toECommerceScreen(): ECommerceScreen {
    return ECommerceScreen()
        .setName(screenName)
}
