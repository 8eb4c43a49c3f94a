/*
 * Fetches checkout data from the remote checkout API and turns each response into the checkout
 * domain models that `CheckoutDataSource` exposes. Each suspend method makes one `apiService` call
 * and reads its `data`. It then maps the result either inline, with null-defaulting helpers, or
 * through one of the injected mapper holders. The class keeps only its injected collaborators, so
 * no state is shared between calls and the methods can be called in any order. Fields the code
 * treats as required raise `MappingException`, while optional ones fall back to empty, default or
 * false values.
 */
package ru.cynetro.petrovich.cartcore.data.repository

import remote.api.CheckoutApiService
import app.checkout.api.ApiCheckoutServiceListResponse
import app.cart.mapping2.DeliveryServicesMapper
import app.cart.mapping2.LimitsMapperHolder
import app.cart.mapping2.MapDataMapperHolder
import app.cart.mapping2.MethodOfObtainingMapper
import app.cart.mapping2.PaymentTypeMapper
import checkout.items.CheckoutMethodOfObtaining
import checkout.items.CheckoutPaymentType
import checkout.items.CheckoutServiceList
import checkout.items.CheckoutServiceSelection
import checkout.items.DeliveryMapState
import checkout.items.DeliveryRfPriceData
import app.di.factory2.CheckoutDataSource
import checkout.request.AddressRequest
import checkout.request.DeliveryLiftingRequest
import checkout.request.DeliveryParams
import common.mapper.GeoPointMapper
import app.calltime.mapping.CallTimeWrapper
import app.calltime.mapping.RfVariantsItemWrapper
import app.delivery.mapper.CheckoutServiceTypeMapping
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.epochToLocalDate
import app.numeric.epochToLocalDateTime
import app.numeric.intOrDefault
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import app.lifting.LiftingInfo
import app.mapping.holders.SubdivisionMapperHolder
import pickup.CheckoutSubdivisionRemains
import pickup.Subdivision2
import pickup.TitledOrderedItem
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallTime
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallTimeValue
import ru.cynetro.petrovich.cartcore.data.model.checkout.DeliveryDayParam
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.CheckoutSubdivisionMissingProduct
import ru.cynetro.petrovich.cartcore.data.model.checkout.pickup.DeliveryRfVariantsItem
import ru.cynetro.petrovich.commoncore.data.model.GeoPoint
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.data.MappingException
import java.time.LocalDate
import kotlin.math.roundToLong

/**
 * The class is open and every dependency comes in through the constructor. Several mappers are
 * used through nested properties, for example `liftingPriceMapper.limitsMapper.productsMapper`, so
 * changing one of those holders' shape affects the call sites here.
 */
open class CheckoutRepositoryImpl(
    private val apiService: CheckoutApiService,
    private val checkoutSettingsMapper: MapDataMapperHolder,
    private val paymentTypeMapper: PaymentTypeMapper,
    private val methodOfObtainingMapper: MethodOfObtainingMapper,
    private val serviceListMapper: DeliveryServicesMapper,
    private val liftingPriceMapper: LimitsMapperHolder,
    private val serviceTypeMapper: CheckoutServiceTypeMapping,
    private val callIntervalsMapper: CallTimeWrapper,
    private val subdivisionRemainsMapper: SubdivisionMapperHolder,
    private val deliveryRfPriceDataMapper: RfVariantsItemWrapper,
    private val geoPointMapper: GeoPointMapper
) : CheckoutDataSource {

    /**
     * Packs the five arguments into one `DeliveryParams` request as they are, nulls included. The
     * response is then reshaped into `CallIntervals` without throwing on missing fields.
     */
    override suspend fun getCallIntervals(
        shipmentMethodId: String?,
        deliveryServiceId: String?,
        displayedAddress: String?,
        deliveryDay: DeliveryDayParam?,
        pickupAddress: String?
    ): CallIntervals {
        return apiService
            .getCallIntervals(
                DeliveryParams(
                    shipmentMethodId, deliveryServiceId, displayedAddress, deliveryDay, pickupAddress
                )
            )
            .data.let {
                // For both the today and tomorrow lists, a missing list becomes empty and null
                // entries are removed before mapping. A missing id or value goes through
                // `intOrDefault` or `stringOrEmpty` instead of failing.
                CallIntervals(
                    callTime = CallTime(
                        today = it.callTime?.today?.filterNotNull()?.map { CallTimeValue(id = it.id.intOrDefault(), value = it.value.stringOrEmpty()) }
                            ?: emptyList(),
                        tomorrow = it.callTime?.tomorrow?.filterNotNull()?.map {
                            // Builds tomorrow's values exactly like today's, so a change to one
                            // mapping should be mirrored in the other.
                            CallTimeValue(
                                id = it.id.intOrDefault(),
                                value = it.value.stringOrEmpty()
                            )
                        }
                            ?: emptyList()
                    ),
                    paymentOnlineNotice = it.paymentOnlineNotice.stringOrEmpty(),
                    todayTimestamp = it.todayTimestamp.longOrZero(),
                    tomorrowTimestamp = it.tomorrowTimestamp.longOrZero()
                )
            }
    }

    /**
     * The point is converted by `geoPointMapper.fromGeoPoint` into the request's coordinates, and
     * `addressNote` is sent as the address unchanged. `userType.value` selects the request's user
     * type.
     */
    override suspend fun getDeliveryRfPriceData(
        userType: UserType,
        geoPoint: GeoPoint,
        addressNote: String?
    ): DeliveryRfPriceData {
        return apiService
            .getDeliveryPriceRf(
                userType.value,
                AddressRequest(
                    coordinates = geoPointMapper.fromGeoPoint(geoPoint),
                    address = addressNote
                )
            )
            .data.let {
                // A missing variant list becomes empty, and null variants are dropped before
                // mapping.
                DeliveryRfPriceData(
                    deliveryAddressNotice = it.deliveryAddressNotice.stringOrEmpty(),
                    deliveryPriceNotice = it.deliveryPriceNotice.stringOrEmpty(),
                    deliveryRfVariants = it.deliveryRfVariants.orEmpty().filterNotNull().map {
                        // The cost is multiplied by 100 and rounded to a `Long`, so 149.99 becomes
                        // 14999. A null cost stays null instead of becoming zero, so callers can
                        // tell "no price" from "free". The delivery timestamp is likewise scaled
                        // by 1000, so 12 becomes 12000, and it also stays null when absent.
                        // Missing latitude or longitude each go through `doubleOrZero`.
                        DeliveryRfVariantsItem(
                            variantId = it.variantId.orEmpty(),
                            address = it.address.orEmpty(),
                            coordinates = GeoPoint(it.latitude.doubleOrZero(), it.longitude.doubleOrZero()),
                            isDelivery = it.isDelivery.booleanOrDefault(false),
                            isPickupPoint = it.isPickupPoint.booleanOrDefault(false),
                            isPostamat = it.isPostamat.booleanOrDefault(false),
                            deliveryCost = it.deliveryCost?.doubleOrZero()?.times(100.0)?.roundToLong(),
                            pickupPointId = it.pickupPointId.stringOrEmpty(),
                            deliveryDate = it.deliveryTimestamp?.times(1000L),
                            estimatedDeliveryDate = it.estimatedDeliveryDate.orEmpty(),
                            contractorName = it.contractorName.orEmpty(),
                            workTime = it.workTime.orEmpty()
                        )
                    }
                )
            }
    }

    /**
     * Each selected service is looked up in the inverse of `serviceTypeMapper.serviceTypes`, so
     * the domain value maps back to its API key. A selection with no entry there is silently
     * dropped by `mapNotNull`. The remaining selection fields are copied one to one into the
     * lifting request, and a null `selectionNote` is sent as an empty string. The response `data`
     * is handed whole to `productsMapper`.
     */
    override suspend fun getLiftingPrice(
        userType: UserType,
        checkoutServiceSelection: CheckoutServiceSelection
    ): LiftingInfo {
        return apiService
            .calculateLiftingPrice(
                userType = userType.value,
                params = DeliveryLiftingRequest(
                    selectedServices = checkoutServiceSelection.selectedServices.mapNotNull { select ->
                        select.let { serviceTypeMapper.serviceTypes.inverse()[it] }
                    },
                    liftingCarry = checkoutServiceSelection.selectedLiftingId,
                    liftingBasement = checkoutServiceSelection.isSelectionLocked,
                    liftingFloor = checkoutServiceSelection.selectionCount,
                    liftingCargoLift = checkoutServiceSelection.isWindowService,
                    liftingPassengerLift = checkoutServiceSelection.isGatheringService,
                    liftingRegion = checkoutServiceSelection.selectionNote.orEmpty()
                )
            )
            .data
            .let { data ->
                liftingPriceMapper.limitsMapper.productsMapper.map(data)
            }
    }

    /**
     * Title, `isDefault`, `isWindowService` and `isGatheringService` are required. A null in any
     * of them throws `MappingException` with that field's name, which fails the whole list and not
     * just that entry. Note and description default to empty.
     */
    override suspend fun getMethodsOfObtaining(): List<CheckoutMethodOfObtaining> {
        return apiService.getShipmentMethods().data.map {
            CheckoutMethodOfObtaining(
                title = it.title ?: throw MappingException("title"),
                note = it.note.stringOrEmpty(),
                description = it.description.stringOrEmpty(),
                isDefault = it.isDefault ?: throw MappingException("isDefault"),
                isWindowService = it.isWindowService ?: throw MappingException("isWindowService"),
                isGatheringService = it.isGatheringService ?: throw MappingException("isGatheringService")
            )
        }
    }

    /**
     * `shipmentMethodId` is sent as `variantId` and `displayedAddress` as `pickupPointId`. A null
     * `data` yields an empty list instead of an error.
     */
    override suspend fun getPaymentTypes(
        userType: UserType,
        shipmentMethodId: String?,
        displayedAddress: String?
    ): List<CheckoutPaymentType> {
        return apiService
            .getPayments(userType.value, variantId = shipmentMethodId, pickupPointId = displayedAddress).data
            .orEmpty().map {
                // Id, alias and title are required and throw when null. A missing tooltip leaves
                // the description empty and the window-only flag false. The remaining booleans
                // default to false, and vat goes through `doubleOrZero`.
                CheckoutPaymentType(
                    id = it.id ?: throw MappingException("id"),
                    alias = it.alias ?: throw MappingException("title"),
                    title = it.title ?: throw MappingException("title"),
                    description = it.tooltip?.content.orEmpty(),
                    isDescriptionForWindowServiceOnly = it.tooltip?.isWindowServiceOnly.booleanOrDefault(false),
                    notice = it.notice.orEmpty(),
                    isOnlyDelivery = it.isOnlyDelivery.booleanOrDefault(false),
                    isWindowService = it.isWindowService.booleanOrDefault(false),
                    vat = it.vat.doubleOrZero()
                )
            }
    }

    /**
     * `isPickup` goes to the server, while `isAllServices` is applied locally. The method works in
     * two passes: first it rebuilds the raw response with filtering, then it maps that result.
     */
    override suspend fun getServices(
        userType: UserType,
        isPickup: Boolean,
        isAllServices: Boolean
    ): CheckoutServiceList {
        return apiService
            .getServices(userType.value, isPickup)
            .data
            .let { response ->
                ApiCheckoutServiceListResponse(
                    lifting = if (isAllServices) {
                        // With `isAllServices` true, the lifting entry and the service list pass
                        // through unfiltered.
                        response.lifting
                    } else {
                        // Otherwise, entries flagged `isOnlyDelivery` are removed, and a missing
                        // flag counts as false, so those entries are kept. Example: with services
                        // A (flag true) and B (flag null), only B survives. Lifting becomes null
                        // when its flag is true.
                        response.lifting?.takeIf { it.isOnlyDelivery.booleanOrDefault(false).not() }
                    },
                    services = if (isAllServices) {
                        response.services
                    } else {
                        response.services?.filter { !it.isOnlyDelivery.booleanOrDefault(false) }
                    }
                )
            }
            .let { response ->
                val mapper = serviceListMapper.serviceMapper
                // `mapService` may return null. Such services are dropped by `mapNotNull`, and a
                // null lifting result leaves `lifting` null. A missing service list maps to an
                // empty one.
                CheckoutServiceList(
                    lifting = response.lifting?.let { mapper.mapService(it) },
                    services = response.services.orEmpty().mapNotNull { mapper.mapService(it) }
                )
            }
    }

    /**
     * Maps each shop entry into `CheckoutSubdivisionRemains`. A missing subdivision throws
     * `MappingException` and fails the whole list. Every other field falls back to an empty,
     * default or false value.
     */
    override suspend fun getShops(userType: UserType): List<CheckoutSubdivisionRemains> {

        return apiService.getShops(userType.value).data.map {
            // Supply and request dates are read as Ints, then multiplied by `1000L`, which widens
            // the product to `Long` before scaling; for example, 30 becomes 30000L. The supply
            // value is passed to `epochToLocalDateTime`. The request value goes through
            // `epochToLocalDate`, and if that returns null it is replaced with `LocalDate.now()`,
            // so the result then depends on the device's current date.
            CheckoutSubdivisionRemains(
                description = it.description.orEmpty(),
                subdivision = (it.subdivision ?: throw MappingException("subdivision")).let {
                    Subdivision2(
                        subdivisionGuid = it.subdivisionGuid.orEmpty(),
                        name = it.name.orEmpty(),
                        address = it.address.orEmpty(),
                        workTimeList = it.workTimeList.orEmpty(),
                        metroNearest = it.metroNearest.orEmpty().map {
                            // The metro colour is parsed by `colorMapper`. When the colour is
                            // absent or `parseColorOrNull` returns null, `sortOrder` falls back to
                            // the fixed constant.
                            TitledOrderedItem(
                                title = it.title.orEmpty(),
                                sortOrder = it.color?.let { color ->
                                    subdivisionRemainsMapper.subdivisionMapper.metroNearestMapper.colorMapper.parseColorOrNull(color)
                                }
                                    ?: 0xFF000000.toInt()
                            )
                        },
                        phone = it.phone.orEmpty(),
                        coordinates = subdivisionRemainsMapper.subdivisionMapper.geoPointMapper.toGeoPoint(it.coordinates)
                    )
                },
                reserveDaysCount = it.reserveDaysCount.intOrDefault(),
                canBeSupplied = it.canBeSupplied.booleanOrDefault(false),
                supplyDate = it.supplyDate.intOrDefault().times(1000L).let(::epochToLocalDateTime),
                requestDate = it.requestDate.intOrDefault().times(1000L)
                    .epochToLocalDate()
                    ?: LocalDate.now(),
                missingProductCount = it.missingProductCount.intOrDefault(),
                missingProductList = it.missingProductList.orEmpty().map {
                    // Quantities for a missing product each go through `doubleOrZero`, and missing
                    // text fields become empty.
                    CheckoutSubdivisionMissingProduct(
                        title = it.title.orEmpty(),
                        productGuid = it.productGuid.orEmpty(),
                        requiredQty = it.requiredQty.doubleOrZero(),
                        availableQty = it.availableQty.doubleOrZero(),
                        inStockAtCentralWarehouse = it.inStockAtCentralWarehouse.doubleOrZero()
                    )
                },
                additionalSubdivisionGuidList = it.additionalSubdivisionGuidList.orEmpty(),
                isWindowService = it.isWindowService.booleanOrDefault(false),
                isGatheringService = it.isGatheringService.booleanOrDefault(false),
                isEnough = it.isEnough.booleanOrDefault(false)
            )
        }
    }

    /**
     * The response `data` is read with safe calls, so a null payload yields a state with every
     * flag false. In that case `mapDataMapper` is given null `mapData`, and that mapper must
     * accept it.
     */
    override suspend fun loadCheckoutSettings(userType: UserType): DeliveryMapState {
        return apiService.getSettings(userType.value).data.let {
            // Each state flag is read from a response field with a different name. Any change to
            // the pairing must be made here, because no other mapping step sits between them.
            DeliveryMapState(
                isPickupAvailable = it?.isAvailableSelfDelivery.booleanOrDefault(false),
                isDeliveryAvailable = it?.isAvailableCallOnSelfDelivery.booleanOrDefault(false),
                mapData = checkoutSettingsMapper.mapDataMapper.map(it?.mapData),
                isCourierAvailable = it?.isGatheringService.booleanOrDefault(false),
                isWindowAvailable = it?.isWindowService.booleanOrDefault(false),
                isMapVisible = it?.isAvailablePickupPoint.booleanOrDefault(false),
                isMapEnabled = it?.isOnlySelfDelivery.booleanOrDefault(false)
            )
        }
    }
}
