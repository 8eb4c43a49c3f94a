/*
 * Shared constant parameter values: one currency code and two fixed strings.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.common

object FbAmParamDefaultValue {
    const val CURRENCY_CODE = "RUB"

    const val PICKUP = "pickup"
    const val PUSH = "push"
}
