/*
 * Gson body for delivery lifting options with snake_case keys: the selected services, the carry
 * value, floor and basement, which lifts are available, and the region.
 */
package checkout.request

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.delivery.ApiCheckoutServiceType

class DeliveryLiftingRequest(
        @SerializedName("selected_services")
        private val selectedServices: List<ApiCheckoutServiceType>,
        @SerializedName("lifting_carry")
        private val liftingCarry: Int?,
        @SerializedName("lifting_basement")
        private val liftingBasement: Boolean,
        @SerializedName("lifting_floor")
        private val liftingFloor: Int?,
        @SerializedName("lifting_cargo_lift")
        private val liftingCargoLift: Boolean,
        @SerializedName("lifting_passenger_lift")
        private val liftingPassengerLift: Boolean,
        @SerializedName("lifting_region")
        private val liftingRegion: String
)
