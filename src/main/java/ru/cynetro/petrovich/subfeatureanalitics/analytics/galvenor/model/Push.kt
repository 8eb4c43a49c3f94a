package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

/**
 * A separate object from GalvenorSubscription.Push; the two never compare equal.
 */
object Push : GalvenorSubscription(pointOfContact = SubscriptionType.PUSH.toString())
