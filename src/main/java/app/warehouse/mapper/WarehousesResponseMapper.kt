/*
 * Converts the warehouse navigation response into a FenvaLinInfo that holds the order identifiers,
 * map bounds, warehouses with their products, and a tracking link. Text and number fields go
 * through stringOrEmpty, intOrDefault and doubleOrZero, while bounds and coordinates go through
 * injected mappers.
 */
package app.warehouse.mapper

import api.warehouse.WarehouseNavigationDto
import app.numeric.doubleOrZero
import app.numeric.intOrDefault
import app.numeric.stringOrEmpty
import app.warehouse.Warehouse
import app.warehouse.FenvaLinInfo
import app.warehouse.WarehouseProduct
import common.mapper.MapBoundsMapper
import ru.cynetro.petrovich.commonmvvm.data.MappingException

class WarehousesResponseMapper(
    private val warehouseMapper: WarehouseMapper,
    private val mapBoundsMapper: MapBoundsMapper
) {

    fun map(apiModel: WarehouseNavigationDto) = apiModel.let {
        val subdivisionGuid = it.subdivisionGuid.stringOrEmpty()
        val orderId = it.orderId.stringOrEmpty()
        val orderNumber = it.orderNumber.stringOrEmpty()

        val mapBounds = mapBoundsMapper.toMapBounds(it.bounds)

        // A null warehouse or product list becomes an empty one, so a response with no warehouses
        // maps to an empty list.
        val warehouses = it.warehouses.orEmpty().map { dto ->
            val title= dto.title.stringOrEmpty()
            val time= dto.time.stringOrEmpty()
            // Within a warehouse, coordinates have no fallback: a single missing one throws
            // MappingException and the whole map call fails.
            val coordinates = dto.coordinates ?: throw MappingException("coordinates")
            val geoPoint =  warehouseMapper.geoPointMapper.toGeoPoint(coordinates)

            val products = dto.products.orEmpty().map { productDto ->
                val quantity = productDto.quantity.intOrDefault(0)
                val productTitle = productDto.title.stringOrEmpty()
                val code = productDto.code.stringOrEmpty()
                val cost = productDto.cost.doubleOrZero()
                val barcode = productDto.barcode.stringOrEmpty()
                val weight = productDto.weight.doubleOrZero()
                WarehouseProduct(quantity, code, productTitle, barcode)
            }

            Warehouse(title, time, geoPoint, products)
        }

        val trackUrl = it.trackUrl.stringOrEmpty()

        FenvaLinInfo(subdivisionGuid, orderId, orderNumber, mapBounds, warehouses, trackUrl)
    }

}
