/*
 * Groups the four delivery mappers so they can be passed as one dependency.
 */
package app.delivery.mapper

import common.mapper.GeoPointMapper

class DeliveryMapperBundle(
        val geoPointMapper: GeoPointMapper,
        val deliveryTypeMapper: DeliveryTypeMapper,
        val vehicleTypeMapper: VehicleTypeMapper,
        val mapDataMapper: MapDataMapper
)
