/*
 * Every field is nullable and defaults to null, so callers fill in only the customer data an event
 * needs.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

data class Customer(
    val ids: CustomerIds? = null,
    val email: String? = null,
    val mobilePhone: String? = null,
    val firstName: String? = null,
    val subscriptions: List<GalvenorSubscription>? = null,
    val area: ChangeCityData? = null
)
