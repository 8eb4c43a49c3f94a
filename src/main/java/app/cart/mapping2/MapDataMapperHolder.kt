/*
 * Exposes a MapDataMapper as a public property and does nothing more.
 */
package app.cart.mapping2

import app.delivery.mapper.MapDataMapper

class MapDataMapperHolder(
    val mapDataMapper: MapDataMapper
)
