/*
 * Maps each AppsFlyer event to the name string sent to the SDK. The first three use af_-prefixed
 * names, and the other seven do not.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer

enum class AppsFlyerEventName(val eventName: String) {
    ADD_TO_CART("af_add_to_cart"),
    PURCHASE("af_purchase"),
    CONTENT_VIEW("af_content_view"),
    REMOVE_FROM_CART("remove_from_cart"),
    CART_START_TRANSACTION("start_transaction"),
    RESULT_LIST("results_list"),
    AUTHORIZATION_APPEAR("authorization_appear"),
    AUTHORIZATION_LOGIN("authorization_login"),
    AUTHORIZATION_ANON("authorization_anon"),
    REGISTRATION_REGISTERED("registration_registered")
}
