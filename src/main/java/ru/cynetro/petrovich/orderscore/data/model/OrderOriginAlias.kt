/*
 * Declares eleven constant origin labels that have no fields or behaviour of their own.
 */
package ru.cynetro.petrovich.orderscore.data.model

enum class OrderOriginAlias {
    APP_ANDROID,
    APP_IOP,
    APP_IOS,
    APP_OTHER,
    TELEGRAM,
    TERMINAL,
    WEB_DESKTOP,
    WEB_IOP,
    WEB_MOBILE,
    OFFLINE_CASH,
    OFFLINE_SALES;
}
