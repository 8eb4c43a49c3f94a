package app.delivery.mapper

import app.delivery2.DeliveryPriceDetails
import delivery.map.CityNotice

/** The notice that another city's shops deliver to the address; none without a city. */
class MoveCartToCityMapper {
    fun toDomain(apiModel: DeliveryPriceDetails.MoveCartToCity?): CityNotice? {
        val cityCode = apiModel?.cityCode?.takeIf { it.isNotBlank() } ?: return null
        return CityNotice(cityCode, apiModel.title.orEmpty(), apiModel.notice.orEmpty())
    }
}
