/*
 * Names AppMetrica event kinds, covering app opens, screens, product views and cart changes.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appmetrica

enum class AppMetricaEventName {
    APP_OPEN_WITH_ACTIVITY, APP_OPEN_WITH_INTENT,
    REMOVE_CART_ITEM_EVENT, SHOW_SCREEN_EVENT, SHOW_PRODUCT_CARD_EVENT, SHOW_PRODUCT_DETAILS_EVENT,
    ADD_CART_ITEM_EVENT
}
