/*
 * Holds a single required, non-null identifier string for a customer.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

data class CustomerIds(
    val petrovichruid: String
)
