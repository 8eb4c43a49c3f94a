/*
 * Loads the delivery-map setup and point-based prices from the checkout API and turns the nullable
 * network data into app models. getDeliveryMapInit reads the init response, maps each vehicle
 * type, sorts them into tab groups and builds DeliveryMapInfo, using defaults for missing fields.
 * getMapPrice sends a geo point with an optional postal code and wraps the mapped price data in
 * DeliveryPrices. Some mapping is handed to the injected mapper holders. Neither method keeps
 * state between calls.
 */
package ru.cynetro.petrovich.calculator.data.repository

import api.checkout.CheckoutApi
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import common.mapper.GeoPointMapper
import app.delivery.mapper.DeliveryMapperBundle
import app.delivery.mapper.DeliveryPriceMapperHolder
import delivery.map.DeliveryMapInfo
import delivery.map.DeliveryPrices
import delivery.map.MapData
import delivery.map.VehicleType
import app.checkout.request.PostalCodeDeliveryBody
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryTabType
import ru.cynetro.petrovich.commoncore.data.model.delivery.DeliveryType
import ru.cynetro.petrovich.commoncore.data.model.delivery.VehicleTypeIcon
import ru.cynetro.petrovich.commoncore.data.network.api.delivery.ApiVehicleTypeIcon

class CalculatorDeliveryRepository(
    private val apiService: CheckoutApi,
    private val deliveryMapInfoMapper: DeliveryMapperBundle,
    private val deliveryMapPriceMapper: DeliveryPriceMapperHolder,
    private val geoPointMapper: GeoPointMapper,
) {

    /**
     * Makes one network call and does all the mapping inside let, so each field read below comes
     * from that single response.
     */
    suspend fun getDeliveryMapInit(): DeliveryMapInfo {
        return apiService.initMap().data.let {
            // A missing vehicleTypes list becomes an empty list, which leaves every tab group
            // below empty instead of failing.
            val vehicleTypes = it.vehicleTypes.orEmpty().map { vehicleType ->
                val vehicleId = vehicleType.vehicleId.orEmpty()
                val capacity: Double = vehicleType.capacity.doubleOrZero()
                // Each optional flag is resolved with false passed as the default, so an absent
                // flag is treated as off.
                val isManipulator: Boolean = vehicleType.manipulator.booleanOrDefault(false)
                // Maps the API icon enum one-to-one onto the app enum, and a null icon becomes
                // UNKNOWN. The when has no else branch, so adding a value to ApiVehicleTypeIcon
                // forces a new branch here.
                val icon: VehicleTypeIcon = when (vehicleType.icon) {
                    null -> VehicleTypeIcon.UNKNOWN
                    ApiVehicleTypeIcon.CAPACITY_0_7 -> VehicleTypeIcon.CAPACITY_0_7
                    ApiVehicleTypeIcon.CAPACITY_1_5 -> VehicleTypeIcon.CAPACITY_1_5
                    ApiVehicleTypeIcon.CAPACITY_1_8 -> VehicleTypeIcon.CAPACITY_1_8
                    ApiVehicleTypeIcon.CAPACITY_3_6 -> VehicleTypeIcon.CAPACITY_3_6
                    ApiVehicleTypeIcon.CAPACITY_5 -> VehicleTypeIcon.CAPACITY_5
                    ApiVehicleTypeIcon.CAPACITY_6 -> VehicleTypeIcon.CAPACITY_6
                    ApiVehicleTypeIcon.CAPACITY_10 -> VehicleTypeIcon.CAPACITY_10
                    ApiVehicleTypeIcon.CAPACITY_15 -> VehicleTypeIcon.CAPACITY_15
                }
                val iconUrl: String = vehicleType.iconUrl.orEmpty()
                val isDefault: Boolean = vehicleType.defaultFlag.booleanOrDefault(false)
                val isActionPrice: Boolean = vehicleType.actionPrice.booleanOrDefault(false)
                val isCourier: Boolean = vehicleType.courier.booleanOrDefault(false)
                val isCourierLifting: Boolean = vehicleType.courierLifting.booleanOrDefault(false)
                VehicleType(
                    vehicleId,
                    capacity,
                    isManipulator,
                    icon,
                    iconUrl,
                    isDefault,
                    isActionPrice,
                    isCourier,
                    isCourierLifting
                )
            }
            // The groups can overlap. A vehicle with neither flag goes only to CAR, one flagged
            // only as courier goes to COURIER, and one flagged as both courier and manipulator
            // appears under both COURIER and MANIPULATOR.
            val carVehicleType = vehicleTypes.filter { !it.isManipulator && !it.isCourier }
            val courierVehicleType = vehicleTypes.filter { it.isCourier }
            val manipulatorVehicleType = vehicleTypes.filter { it.isManipulator }

            // Every tab key is always present in this map, possibly with an empty list, so readers
            // can look up any of the three tabs.
            val vehicleTypesMap = mapOf(
                DeliveryTabType.CAR to carVehicleType,
                DeliveryTabType.COURIER to courierVehicleType,
                DeliveryTabType.MANIPULATOR to manipulatorVehicleType,
            )

            // The center point goes through the bundle's own geoPointMapper, not the
            // geoPointMapper passed to this repository's constructor.
            val center: GeoPoint = deliveryMapInfoMapper.geoPointMapper.toGeoPoint(it.center)
            // The address stays nullable, unlike rules and telephone, which become empty strings
            // when missing.
            val address: String? = it.address
            val rules: String = it.rules.orEmpty()
            val telephone: String = it.telephone.orEmpty()
            val isCourierAvailable: Boolean = it.courierAvailable.booleanOrDefault(false)
            val isManipulatorAvailable: Boolean = it.manipulatorAvailable.booleanOrDefault(false)
            val isActionAvailable: Boolean = it.actionAvailable.booleanOrDefault(false)
            // Each delivery type keeps its title, description and type.
            val deliveryTypes: List<DeliveryType> = it.deliveryTypes.orEmpty().map { deliveryType ->
                val title = deliveryType.title.orEmpty()
                val description = deliveryType.description.orEmpty()
                val type = deliveryType.type.orEmpty()
                DeliveryType(title = title, description = description, type = type)
            }
            // Converting the raw map data is left entirely to the bundle's mapDataMapper.
            val mapData: MapData =
                deliveryMapInfoMapper.mapDataMapper.map(it.mapData)
            // Both of these pass through unchanged, so a null from the server reaches
            // DeliveryMapInfo as null.
            val manipulatorUnloadingPrice: Double? = it.manipulatorUnloadingPrice
            val courierLiftingText = it.courierLiftingText
            DeliveryMapInfo(
                centerCoordinates = center,
                address = address,
                rulesUrl = rules,
                telephone = telephone,
                isCourierAvailable = isCourierAvailable,
                isManipulatorAvailable = isManipulatorAvailable,
                isActionAvailable = isActionAvailable,
                deliveryTypes = deliveryTypes,
                vehicleTypes = vehicleTypes,
                vehicleTypesMap = vehicleTypesMap,
                mapData = mapData,
                manipulatorUnloadingPrice = manipulatorUnloadingPrice,
                courierLiftingText = courierLiftingText
            )
        }
    }

    /**
     * The point is turned into the API's geo format and sent together with the postal code, which
     * may be null.
     */
    suspend fun getMapPrice(point: GeoPoint, postalCode: String?): DeliveryPrices {
        return with(
            PostalCodeDeliveryBody(
                geoPointMapper.fromGeoPoint(point),
                postalCode
            )
        ) {
            // Inside with, this is the request body, while it refers to the response data.
            apiService.getMapPrice(this).data.let {
                val deliveryNotice = it.deliveryNotice
                // The price list is built by the injected price mapper from the response's
                // deliveryPrice field.
                val deliveryPrice = deliveryMapPriceMapper.deliveryPriceByTypeMapper.mapToDeliveryPrices(it.deliveryPrice)
                // The free-delivery value is read from the response's courierAvailable field, with
                // false passed as the default when it is absent.
                val isFreeDelivery = it.courierAvailable.booleanOrDefault(false)
                // liftingMinPrice is passed through as the minimum price with no conversion or
                // default.
                val minimumPrice = it.liftingMinPrice
                DeliveryPrices(
                    deliveryPrice,
                    deliveryNotice,
                    isFreeDelivery,
                    minimumPrice
                )
            }
        }
    }
}
