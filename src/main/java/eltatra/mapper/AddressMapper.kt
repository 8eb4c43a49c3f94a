/*
 * Converts an API address into the domain Address, filling in defaults for missing values and
 * converting coordinates through the injected GeoPointMapper. The resolved address type also
 * decides the analytics type, so the two always agree.
 */
package eltatra.mapper

import app.diffutil.biMapOf
import app.numeric.booleanOrDefault
import common.mapper.GeoPointMapper
import eltatra.api.model.ApiAddress
import ru.cynetro.petrovich.eltatra.data.model.Address
import ru.cynetro.petrovich.eltatra.data.model.AddressType
import ru.cynetro.petrovich.eltatra.data.remote.model.ApiAddressType
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.checkout.CheckoutAddressAnalyticType

class AddressMapper constructor(
    private val geoPointMapper: GeoPointMapper
) {
    private val addressTypeMap = biMapOf(
        ApiAddressType.GEOCODE to AddressType.GEOCODE,
        ApiAddressType.HISTORY to AddressType.HISTORY
    )

    fun mapToAddress(apiModel: ApiAddress): Address {
        val hasArchway = apiModel.hasArchway.booleanOrDefault(false)
        // The height is kept only when hasArchway is true, and a null flag counts as false; for
        // example, an archway height of 3 with a null flag yields null.
        val archwayHeight = if (hasArchway) apiModel.archwayHeight else null
        // A null or unmapped API type falls back to GEOCODE, which the when below turns into
        // MANUALLY.
        val type = addressTypeMap.map[apiModel.type] ?: AddressType.GEOCODE
        val analyticType = when (type) {
            AddressType.GEOCODE -> CheckoutAddressAnalyticType.MANUALLY
            AddressType.HISTORY -> CheckoutAddressAnalyticType.HISTORY
        }
        return Address(
            id = apiModel.id ?: -1,
            type = type,
            address = apiModel.address.orEmpty(),
            coordinates = geoPointMapper.toGeoPoint(apiModel.coordinates),
            archwayHeight = archwayHeight,
            analyticType = analyticType
        )
    }
}
