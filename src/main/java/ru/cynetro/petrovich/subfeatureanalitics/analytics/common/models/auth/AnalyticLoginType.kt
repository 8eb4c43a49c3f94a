/*
 * Maps each login kind to the string value sent with analytics events.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.auth

enum class AnalyticLoginType(val value: String) {
    LOGIN(value = "login"),
    PHONE(value = "phone")
}
