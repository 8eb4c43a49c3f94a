package mappers

import app.checkout4.DeliveryPriceMapper
import intervals.IntervalsMapper

/** The delivery calculation's two mappers: its prices and its days and tariffs. */
class DeliveryCalculationMapper(
    val deliveryPriceMapper: DeliveryPriceMapper,
    val intervalsMapper: IntervalsMapper
)
