/*
 * Holds one required external identifier string for a city.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

data class CityId(
    val externalId: String
)
