package ru.cynetro.petrovich.calculator.presentation.delivery

import delivery.map.VehicleTypeItem
import ru.cynetro.petrovich.calculator.data.model.DeliveryTypeWithPrice
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryTabType

/** What the calculator shows for a point: the prices by tab and vehicle, or the shop's notice to call. */
sealed class DeliveryState {

    data class Delivery(
        val tabs: List<DeliveryTabType>,
        val vehicleTypes: List<VehicleTypeItem>,
        val deliveryTypes: List<DeliveryTypeWithPrice>,
        val needShowFreeLifting: Boolean
    ) : DeliveryState() {
        fun copyWithVehicleTypes(vehicleTypes: List<VehicleTypeItem>) = copy(vehicleTypes = vehicleTypes)
    }

    data class CustomDelivery(val deliveryNotice: String, val telephone: String) : DeliveryState()
}
