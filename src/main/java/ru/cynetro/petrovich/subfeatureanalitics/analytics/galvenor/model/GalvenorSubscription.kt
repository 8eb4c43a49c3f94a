/*
 * Defines the subscription channels as singleton objects, each carrying a brand and a channel
 * name.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

/**
 * Brand defaults to one fixed value, and no subclass overrides it.
 */
sealed class GalvenorSubscription(
    val brand: String = "ExampleStore",
    val pointOfContact: String
) {

    data object Push : GalvenorSubscription(pointOfContact = SubscriptionType.PUSH.toString())

    data object Email : GalvenorSubscription(pointOfContact = SubscriptionType.EMAIL.toString())

    data object SMS : GalvenorSubscription(pointOfContact = SubscriptionType.SMS.toString())
}
