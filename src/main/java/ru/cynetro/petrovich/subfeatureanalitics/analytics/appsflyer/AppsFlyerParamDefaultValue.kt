/*
 * Holds default values for AppsFlyer event parameters, currently the currency.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer

object AppsFlyerParamDefaultValue {
    const val APPS_FLYER_CURRENCY_CODE = "RUB"
}
