package response

import app.delivery.calendar.DeliverySchedule
import app.delivery2.DeliveryPriceDetails
import com.google.gson.annotations.SerializedName

/** The delivery calculation for an address: its prices by tariff and its days and tariffs' intervals. */
class DeliveryCalculationResponse {
    @SerializedName(value = "delivery_price", alternate = ["deliveryPrice"])
    var deliveryPrice: DeliveryPriceDetails? = null

    @SerializedName(value = "interval_list", alternate = ["intervalList"])
    var intervalList: DeliverySchedule? = null
}
