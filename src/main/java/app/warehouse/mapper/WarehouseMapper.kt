package app.warehouse.mapper

import app.cart.mapping2.CartTotalsMapper
import common.mapper.GeoPointMapper

// Holds the mappers that WarehousesResponseMapper uses for warehouse coordinates and products.
class WarehouseMapper(
    val geoPointMapper: GeoPointMapper,
    val productsMapper: CartTotalsMapper
)
