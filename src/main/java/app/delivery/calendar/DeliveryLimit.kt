/*
 * Gson model that pairs a service type with a limit text; a field stays null when its key is
 * missing.
 */
package app.delivery.calendar

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.delivery.ApiCheckoutServiceType

class DeliveryLimit {
    @SerializedName("service")
    var service: ApiCheckoutServiceType? = null

    @SerializedName("text")
    var text: String? = null
}
