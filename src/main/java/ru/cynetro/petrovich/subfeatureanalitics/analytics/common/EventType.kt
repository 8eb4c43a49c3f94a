package ru.cynetro.petrovich.subfeatureanalitics.analytics.common

/**
 * Enumerates the analytics back ends that an event's types list can target.
 */
enum class EventType {
    FIREBASE,
    APPSFLYER,
    HUAWEI,
    APP_METRICA,
    GALVENOR
}
