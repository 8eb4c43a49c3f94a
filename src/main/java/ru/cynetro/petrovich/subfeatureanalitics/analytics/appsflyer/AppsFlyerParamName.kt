/*
 * Maps AppsFlyer event parameter keys to the strings sent.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer

enum class AppsFlyerParamName(val paramName: String) {
    TYPE("type"),
    OFFER_IDS("offer_ids")
}
