/*
 * Gson body for the chosen delivery slot, with snake_case keys for type, interval, date, day and
 * period. Every field is nullable; the day is a structured DeliveryDayParam and the rest are
 * strings.
 */
package checkout.request

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.cartcore.data.model.checkout.DeliveryDayParam

class DeliveryParams(
        @SerializedName("delivery_type")
        private val deliveryType: String?,
        @SerializedName("delivery_interval")
        private val deliveryInterval: String?,
        @SerializedName("delivery_date")
        private val deliveryDate: String?,
        @SerializedName("delivery_day")
        private val deliveryDay: DeliveryDayParam?,
        @SerializedName("delivery_period")
        private val deliveryPeriod: String?
)
