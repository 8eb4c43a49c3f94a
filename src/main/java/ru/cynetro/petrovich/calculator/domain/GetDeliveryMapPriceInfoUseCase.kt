/*
 * Builds the delivery screen state from the map configuration and a price lookup for one point and
 * vehicle. execute asks the repository for prices and returns a custom-delivery state when none
 * come back. Otherwise it assembles the visible tabs, the priced delivery types with an optional
 * lifting or unloading extra, and the vehicle choices. The vehicle choices come from
 * buildVehicleOptions, which can also be called on its own for a given tab.
 */
package ru.cynetro.petrovich.calculator.domain

import delivery.map.DeliveryMapInfo
import delivery.map.DeliveryPrices
import delivery.map.VehicleType
import delivery.map.VehicleTypeItem
import ru.cynetro.petrovich.calculator.data.model.DeliveryTypeWithPrice
import ru.cynetro.petrovich.calculator.data.repository.CalculatorDeliveryRepository
import ru.cynetro.petrovich.calculator.presentation.delivery.DeliveryState
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryTabType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary

class GetDeliveryMapPriceInfoUseCase(
  private val repository: CalculatorDeliveryRepository
) : UseCaseUnary<GetDeliveryMapPriceInfoUseCase.Params, DeliveryState>() {

  override suspend fun execute(params: Params): DeliveryState {
    val mapInfo = params.initMapInfo
    val vehicleId = params.vehicleId
    // A null point prices the map's center instead.
    val coordinates = params.coordinates ?: mapInfo.centerCoordinates
    val mapPrice: DeliveryPrices = repository.getMapPrice(coordinates, vehicleId)

    // With no price entries the method stops here, and the state carries only the returned text
    // (empty if null) and the map's telephone.
    if (mapPrice.deliveryPrices.isEmpty()) {
      return DeliveryState.CustomDelivery(mapPrice.text.orEmpty(), mapInfo.telephone)
    }

    val vehiclesTypesMap = mapInfo.vehicleTypesMap
    // Tab order is fixed as car, courier, manipulator, and a tab appears only if its vehicle list
    // is non-empty. Courier also needs a free price, and manipulator needs the map's availability
    // flag. For example, isFree false with both cars and couriers present gives only [CAR].
    val deliveryTabs = mutableListOf<DeliveryTabType>().apply {
      if (vehiclesTypesMap[DeliveryTabType.CAR].isNullOrEmpty().not()) add(DeliveryTabType.CAR)
      if (mapPrice.isFree && vehiclesTypesMap[DeliveryTabType.COURIER].isNullOrEmpty().not()) add(DeliveryTabType.COURIER)
      if (mapInfo.isManipulatorAvailable && vehiclesTypesMap[DeliveryTabType.MANIPULATOR].isNullOrEmpty().not()) {
        add(DeliveryTabType.MANIPULATOR)
      }
    }

    val deliveryTypes = mutableListOf<DeliveryTypeWithPrice>()

    // Keeps the map's order and drops types the price response lacks, so each kept type has a
    // matching entry. Its price comes from the first entry of that type.
    val availableDeliveryTypes = mapInfo.deliveryTypes.filter { deliveryType ->
      mapPrice.deliveryPrices.any { it.type == deliveryType.type }
    }

    availableDeliveryTypes.forEach { deliveryType ->
      deliveryTypes.add(
        DeliveryTypeWithPrice.DeliveryPrice(
          deliveryType = deliveryType,
          price = mapPrice.deliveryPrices.firstOrNull { it.type == deliveryType.type }?.price ?: 0.0
        )
      )
    }

    val vehicle = mapInfo.vehicleTypes.firstOrNull { it.vehicleId == vehicleId }
    vehicle?.let {
      val minimumPrice = mapPrice.minimumPrice
      // A plain car (not manipulator, courier or courier-lifting) gets a lifting line priced at
      // minimumPrice. The line is skipped when minimumPrice is null or the vehicleId matches no
      // vehicle.
      if (!it.isManipulator && !it.isCourier && minimumPrice != null && it.isCourierLifting.not()) {
        deliveryTypes.add(
          DeliveryTypeWithPrice.LiftingPrice(
            DeliveryTypeWithPrice.LiftingPrice.Type.LIFTING,
            minimumPrice
          )
        )
      }

      // Manipulators get an unloading line from the map config instead, skipped when no unloading
      // price is set.
      if (it.isManipulator) {
        mapInfo.manipulatorUnloadingPrice?.let {
          deliveryTypes.add(
            DeliveryTypeWithPrice.LiftingPrice(
              DeliveryTypeWithPrice.LiftingPrice.Type.UNLOADING,
              it
            )
          )
        }
      }
    }

    val currentTab = params.currentTab
    // needShowFreeLifting repeats the vehicle lookup and is false when no vehicle matches.
    return DeliveryState.Delivery(
      tabs = deliveryTabs,
      vehicleTypes = buildVehicleOptions(currentTab, vehiclesTypesMap, vehicleId),
      deliveryTypes = deliveryTypes,
      needShowFreeLifting = mapInfo.vehicleTypes.firstOrNull { it.vehicleId == vehicleId }?.isCourierLifting ?: false
    )
  }

  data class Params(
    val coordinates: GeoPoint?,
    val vehicleId: String,
    val initMapInfo: DeliveryMapInfo,
    val currentTab: DeliveryTabType
  )

  companion object {
    /**
     * Turns the current tab's vehicles into list items, marking as selected each one whose id
     * equals vehicleId.
     */
    fun buildVehicleOptions(
      currentTab: DeliveryTabType,
      vehicles: Map<DeliveryTabType, List<VehicleType>>,
      vehicleId: String?
    ): ArrayList<VehicleTypeItem> {
      // The courier tab offers no vehicle choice
      val vehicles = when (currentTab) {
        // A tab absent from the map yields an empty list through the elvis below rather than
        // failing.
        DeliveryTabType.CAR, DeliveryTabType.MANIPULATOR -> vehicles[currentTab]
        DeliveryTabType.COURIER -> emptyList()
      } ?: emptyList()
      return vehicles.mapTo(ArrayList()) {
        VehicleTypeItem(
          isSelected = it.vehicleId == vehicleId,
          vehicle = it
        )
      }
    }
  }
}
