/*
 * Wraps a required CityId, which sits under the field name ids.
 */
package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model

data class ChangeCityData(
    val ids: CityId
)
