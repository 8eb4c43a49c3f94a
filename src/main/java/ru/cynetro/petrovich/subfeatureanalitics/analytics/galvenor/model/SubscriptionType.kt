/*
 * Maps channels to names returned by toString, so PUSH prints MobilePush rather than its constant
 * name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

enum class SubscriptionType(private val value : String) {
    PUSH("MobilePush"),
    EMAIL("Email"),
    SMS("SMS");

    override fun toString(): String {
        return value
    }
}
