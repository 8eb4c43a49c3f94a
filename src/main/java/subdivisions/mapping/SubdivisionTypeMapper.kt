/*
 * Translates the network API's subdivision type enum into the app model's enum, mapping each
 * constant to the model constant of the same name.
 */
package subdivisions.mapping

import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionType
import ru.cynetro.petrovich.commoncore.data.network.api.subdivisions.ApiSubdivisionType

class SubdivisionTypeMapper {

    fun mapType(type: ApiSubdivisionType?): SubdivisionType = when (type) {
        // A missing type maps to UNKNOWN instead of failing. Because the when expression covers
        // null and every constant, adding an API constant stops compilation until it gets a branch
        // here.
        null -> SubdivisionType.UNKNOWN
        ApiSubdivisionType.SHOP -> SubdivisionType.SHOP
        ApiSubdivisionType.STOCK -> SubdivisionType.STOCK
        ApiSubdivisionType.OFFICE -> SubdivisionType.OFFICE
        ApiSubdivisionType.DELIVERY -> SubdivisionType.DELIVERY
        ApiSubdivisionType.PICKUP -> SubdivisionType.PICKUP
        ApiSubdivisionType.SELF_PICKUP_POINT -> SubdivisionType.SELF_PICKUP_POINT
        ApiSubdivisionType.HANDYMAN -> SubdivisionType.HANDYMAN
    }
}
