package app.delivery.mapper

import app.delivery2.DeliveryPriceDetails
import delivery.map.CityNotice

/** The offer to move the cart to the city that delivers to the address; none without the city's code. */
class MoveCartToCityMapper {
    fun toDomain(apiModel: DeliveryPriceDetails.MoveCartToCity?): CityNotice? {
        val cityCode = apiModel?.cityCode?.takeIf { it.isNotBlank() } ?: return null
        return CityNotice(cityCode, apiModel.title.orEmpty(), apiModel.notice.orEmpty())
    }
}
