/*
 * Builds an order-placement request from the checkout parameters, sends it through
 * CheckoutApiService, and turns the reply into MakeOrderData. makeOrder first fills the fields
 * that every order shares. It then branches on the delivery method: DELIVERY adds address, date,
 * price and lifting fields, and any other method adds pickup-point or shop fields. The decoded
 * reply is parsed with Gson, with a second parse for a list-shaped error payload, and only the
 * first data element is read. The class extends CheckoutRepositoryImpl and hands most of its
 * mappers straight to it.
 */
package ru.cynetro.petrovich.cart.data.repository

import app.calltime.mapping.CallTimeWrapper
import app.calltime.mapping.RfVariantsItemWrapper
import app.cart.mapping2.DeliveryServicesMapper
import app.cart.mapping2.FailStatuses
import app.cart.mapping2.LimitsMapperHolder
import app.cart.mapping2.MapDataMapperHolder
import app.cart.mapping2.MethodOfObtainingMapper
import app.cart.mapping2.PaymentTypeMapper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import app.network.ResponseDecoder
import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.epochToLocalDate
import app.numeric.stringOrEmpty
import app.format.DateFormatters
import common.mapper.GeoPointMapper
import checkout.items.MakeOrderData
import app.checkout.api.MakeOrderDataDto
import checkout.params.MakeOrderRequest
import checkout.params.PickupSelection
import checkoutdata.CheckoutDataRepository
import checkout.request.MakeOrderRequest as CheckoutMakeOrderRequest
import remote.api.CheckoutApiService
import responses.ApiFullResponse
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cartcore.data.repository.CheckoutRepositoryImpl
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType
import ru.cynetro.petrovich.commonnetwork.data.model.base.list.ObjectErrorListResponse
import app.delivery.mapper.CheckoutServiceTypeMapping
import app.mapping.holders.SubdivisionMapperHolder
import java.time.LocalDate

/**
 * Only apiService, makeOrderDataMapper and dateFormatter become properties here; every other
 * mapper is passed only to the CheckoutRepositoryImpl constructor.
 */
class MakeOrderRepositoryImpl(
    private val apiService: CheckoutApiService,
    private val makeOrderDataMapper: FailStatuses,
    private val dateFormatter: DateFormatters,
    gson: Gson,
    checkoutSettingsMapper: MapDataMapperHolder,
    paymentTypeMapper: PaymentTypeMapper,
    methodOfObtainingMapper: MethodOfObtainingMapper,
    serviceListMapper: DeliveryServicesMapper,
    liftingPriceMapper: LimitsMapperHolder,
    serviceTypeMapper: CheckoutServiceTypeMapping,
    callIntervalsMapper: CallTimeWrapper,
    subdivisionRemainsMapper: SubdivisionMapperHolder,
    deliveryRfPriceDataMapper: RfVariantsItemWrapper,
    geoPointMapper: GeoPointMapper
) : CheckoutRepositoryImpl(
    apiService,
    checkoutSettingsMapper,
    paymentTypeMapper,
    methodOfObtainingMapper,
    serviceListMapper,
    liftingPriceMapper,
    serviceTypeMapper,
    callIntervalsMapper,
    subdivisionRemainsMapper,
    deliveryRfPriceDataMapper,
    geoPointMapper
), CheckoutDataRepository {

    /**
     * The gson constructor parameter is not a property, so it is copied here for use in both parse
     * attempts in makeOrder.
     */
    private val gson = gson

    /**
     * siteID goes both into the request's city field and into the API call, together with
     * userType.value. The result depends only on the parsed reply, not on the request fields
     * directly.
     */
    override suspend fun makeOrder(userType: UserType, siteID: String, makeOrderParams: MakeOrderRequest): MakeOrderData {

        // Used only for the Today and Tomorrow call dates; regional delivery and pickup dates use
        // the injected dateFormatter instead.
        fun formatDate(date: LocalDate?): String? {
            val dateFormat = DateFormatters()
            return dateFormat.formatFullDate(date)
        }

        // Starts from a default request and copies the shared fields onto it, so any field not set
        // here or in the branch below keeps its default. Each service flag checks whether the
        // selected service keys contain that type, and its comment is looked up by the type's
        // name. For example, services SAWING and RENT set hasServiceSawing and hasServiceRent,
        // read comments["SAWING"] and comments["RENT"], and leave the other flags false. A null
        // servicesParam makes every flag false and every comment null.
        val request = CheckoutMakeOrderRequest().copy(
            city = siteID,
            paymentType = makeOrderParams.paymentType?.alias.stringOrEmpty(),
            userComment = makeOrderParams.comment,
            promoCode = makeOrderParams.promoCode,
            userName = makeOrderParams.contact?.name,
            userEmail = makeOrderParams.contact?.email,
            userPhone = makeOrderParams.contact?.phone?.getFullNumber().stringOrEmpty(),
            callRequired = makeOrderParams.callRequired,
            callDate = when (val time = makeOrderParams.callTimeVariant) {
                is CallTimeVariant.Faster -> "now"
                is CallTimeVariant.Today -> formatDate(LocalDate.now())
                is CallTimeVariant.Tomorrow -> formatDate(LocalDate.now().plusDays(1))
                // Faster sends the literal "now", Today sends today's date and Tomorrow sends
                // today plus one day, both through formatDate.
                null -> null
            },
            callTime = when (val time = makeOrderParams.callTimeVariant) {
                is CallTimeVariant.Faster -> null
                is CallTimeVariant.Today -> time.callTimeValue.value
                is CallTimeVariant.Tomorrow -> time.callTimeValue.value
                // callTime comes from callTimeValue only for Today and Tomorrow. Faster sends the
                // date "now" with no time, and a missing variant leaves both callDate and callTime
                // null.
                null -> null
            },
            hasServiceSawing = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }
                .contains(CheckoutServiceType.SAWING),
            sawingComment = makeOrderParams.servicesParam?.comments?.get("SAWING"),
            hasServiceColoring = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }
                .contains(CheckoutServiceType.COLORING),
            coloringComment = makeOrderParams.servicesParam?.comments?.get("COLORING"),
            hasServiceGarbageRemoval = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }
                .contains(CheckoutServiceType.GARBAGE_REMOVAL),
            garbageComment = makeOrderParams.servicesParam?.comments?.get("GARBAGE_REMOVAL"),
            hasServiceRent = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }
                .contains(CheckoutServiceType.RENT),
            rentComment = makeOrderParams.servicesParam?.comments?.get("RENT"),
            hasReturn = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }
                .contains(CheckoutServiceType.RETURN),
            returnComment = makeOrderParams.servicesParam?.comments?.get("RETURN"),
            hasServiceMounting = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }
                .contains(CheckoutServiceType.MOUNTING),
            mountingComment = makeOrderParams.servicesParam?.comments?.get("MOUNTING"),
            deliveryTime = makeOrderParams.deliveryTime,
            legalInn = makeOrderParams.company?.inn,
            legalKpp = makeOrderParams.company?.kpp,
            legalName = makeOrderParams.company?.title
        ).let { foundationRequest ->
            if (makeOrderParams.deliveryMethodType == DeliveryMethodType.DELIVERY) {
                // Courier delivery branch. Coordinates are sent as "lat,lng", so lat 55.75 and lng
                // 37.61 give "55.75,37.61", and a missing part goes through doubleOrZero. The
                // regional flag decides whether date, timestamp, price, type and variantId come
                // from the RF variant or from the chosen day and tariff.
                foundationRequest.copy(
                    deliveryAddress = makeOrderParams.deliveryAddressParams?.deliveryAddress?.address.stringOrEmpty(),
                    deliveryCoords = "${makeOrderParams.deliveryAddressParams?.deliveryAddress?.coordinates?.lat.doubleOrZero()},${makeOrderParams.deliveryAddressParams?.deliveryAddress?.coordinates?.lng.doubleOrZero()}",
                    deliveryPeriod = makeOrderParams.deliveryDateParams?.interval?.key1c.stringOrEmpty(),
                    deliveryDate = if (makeOrderParams.isRegional) {
                        // A regional date arrives as an epoch value on the RF variant, so it is
                        // converted to LocalDate and formatted here. A non-regional date is taken
                        // as the day's already formatted string.
                        val rfDate =
                            makeOrderParams.deliveryRfVariantParams?.deliveryRfVariant?.deliveryDate?.epochToLocalDate()
                        // A missing RF variant or delivery date passes null to formatFullDate.
                        dateFormatter.formatFullDate(rfDate)
                    } else makeOrderParams.deliveryDateParams?.day?.formattedDate.stringOrEmpty(),
                    deliveryDateTimestamp = if (makeOrderParams.isRegional) {
                        // The timestamp is sent as the raw epoch value of the RF variant, not the
                        // formatted date.
                        makeOrderParams.deliveryRfVariantParams?.deliveryRfVariant?.deliveryDate
                    } else {
                        // For non-regional orders, deliveryDate and deliveryDateTimestamp both
                        // come from the same selected day.
                        makeOrderParams.deliveryDateParams?.day?.timestamp
                    },
                    deliveryPrice = if (makeOrderParams.isRegional) {
                        // The regional cost is divided by 100 and then converted to Double; for
                        // example, 50000 becomes 500.0. A missing cost gives a null price.
                        var rfPrice = makeOrderParams.deliveryRfVariantParams?.deliveryRfVariant?.deliveryCost
                        (rfPrice?.div(100)?.toDouble())
                    } else {
                        // The promo-code price wins whenever it is non-null, so promocodePrice 300
                        // with price 500 sends 300; only a null promo price falls back to the
                        // tariff price.
                        makeOrderParams.deliveryDateParams?.tariff?.promocodePrice ?: makeOrderParams.deliveryDateParams?.tariff?.price
                    },
                    deliveryArchway = makeOrderParams.deliveryAddressParams?.deliveryAddress?.hasArchwayHeight,
                    archwayHeight = makeOrderParams.deliveryAddressParams?.deliveryAddress?.archwayHeight,
                    driverComment = makeOrderParams.deliveryAddressParams?.driverComment,
                    deliveryType = if (makeOrderParams.isRegional) "regional" else makeOrderParams.deliveryDateParams?.tariff?.tariff?.title.stringOrEmpty(),
                    foremanName = makeOrderParams.deliveryAddressParams?.foreman?.name,
                    foremanPhone = makeOrderParams.deliveryAddressParams?.foreman?.phone?.getFullNumber().stringOrEmpty(),
                    isHeightLimit = makeOrderParams.deliveryAddressParams?.deliveryAddress?.hasArchwayHeight,
                    hasServiceUnloading = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }.contains(CheckoutServiceType.UNLOADING),
                    hasServiceManipulator = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }.contains(CheckoutServiceType.MANIPULATOR),
                    hasServiceLifting = makeOrderParams.servicesParam?.services.orEmpty().map { it.key }.contains(CheckoutServiceType.LIFTING),
                    isLiftingCarry = makeOrderParams.servicesParam?.checkoutLiftingParams?.selectedLiftingId != null,
                    liftingCarry = makeOrderParams.servicesParam?.checkoutLiftingParams?.selectedLiftingId,
                    liftingBasement = makeOrderParams.servicesParam?.checkoutLiftingParams?.isSelectionLocked,
                    liftingFloor = if (makeOrderParams.servicesParam?.services.orEmpty().map { it.key }
                            .contains(CheckoutServiceType.SERVICE_FREE_LIFTING)) {
                        // When free lifting is selected, the floor is parsed from that service's
                        // comment text: "5" gives 5, while text that is not a number, or a missing
                        // comment, gives 0.
                        makeOrderParams.servicesParam?.comments?.get("SERVICE_FREE_LIFTING")?.toIntOrNull() ?: 0
                    } else {
                        // Without free lifting, the floor comes from the lifting selection count
                        // and may be null.
                        makeOrderParams.servicesParam?.checkoutLiftingParams?.selectionCount
                    },
                    isWindowService = makeOrderParams.servicesParam?.checkoutLiftingParams?.isWindowService,
                    isGatheringService = makeOrderParams.servicesParam?.checkoutLiftingParams?.isGatheringService,
                    courierFloor = if (makeOrderParams.servicesParam?.services.orEmpty().map { it.key }
                            .contains(CheckoutServiceType.SERVICE_FREE_LIFTING)) {
                        // Same parse as liftingFloor, so with free lifting both floor fields carry
                        // the same number.
                        makeOrderParams.servicesParam?.comments?.get("SERVICE_FREE_LIFTING")?.toIntOrNull() ?: 0
                    } else {
                        // courierFloor is sent only when free lifting is selected.
                        null
                    },
                    variantId = if (makeOrderParams.isRegional) {
                        // Only regional delivery sends an RF variant id; non-regional delivery
                        // leaves it null.
                        makeOrderParams.deliveryRfVariantParams?.deliveryRfVariant?.variantId
                    } else {
                        // Non-regional delivery sends no variantId.
                        null
                    }
                )
            } else {
                // Every non-DELIVERY method lands here, and the values come from pickupSelection.
                // A PickupPoint always gives pickupPointId and variantId, but gives an address and
                // date only when regional. A Shop gives only deliveryDept. Window and gathering
                // flags come from checkoutMethodOfObtaining rather than from the lifting
                // parameters.
                foundationRequest.copy(
                    deliveryAddress = when (val selection = makeOrderParams.pickupSelection) {
                        is PickupSelection.PickupPoint -> if (makeOrderParams.isRegional) {
                            // For a non-regional pickup point the address stays null.
                            selection.point.address
                        } else null
                        else -> null
                    },
                    deliveryType = if (makeOrderParams.isRegional) {
                        "regional"
                    } else {
                        // Non-regional pickup sends no delivery type, whereas courier delivery
                        // sends the tariff title.
                        null
                    },
                    deliveryDate = if (makeOrderParams.isRegional) when (val selection = makeOrderParams.pickupSelection) {
                        is PickupSelection.PickupPoint -> dateFormatter.formatFullDate(
                            selection.point.deliveryDate?.epochToLocalDate()
                        )
                        else -> null
                    } else {
                        // Only a regional pickup point gets a formatted date; a shop or a
                        // non-regional point sends none.
                        null
                    },
                    pickupPointId = when (val selection = makeOrderParams.pickupSelection) {
                        is PickupSelection.PickupPoint -> selection.point.pickupPointId
                        else -> null
                    },
                    variantId = when (val selection = makeOrderParams.pickupSelection) {
                        is PickupSelection.PickupPoint -> selection.point.variantId
                        else -> null
                    },
                    isWindowService = makeOrderParams.checkoutMethodOfObtaining?.isWindowService,
                    isGatheringService = makeOrderParams.checkoutMethodOfObtaining?.isGatheringService,
                    deliveryDept = when (val selection = makeOrderParams.pickupSelection) {
                        is PickupSelection.Shop -> selection.point.subdivision.address
                        else -> null
                    }

                )
            }
        }
        // A null response is treated as an empty body and, per the parse note below, ends as a
        // failed order with no texts.
        apiService.makeOrder(userType.value, siteID, request).let { rawBody ->
            val responseString = if (rawBody == null) {
                ""
            } else {
                // The Content-Encoding header is passed along so the decoder can handle an encoded
                // body; when the header is absent, null is passed.
                ResponseDecoder.decodeBody(rawBody.body(), rawBody.raw().headers["Content-Encoding"])
            }
            // Declared before the try so that either the normal parse or the error-list fallback
            // can assign it.
            var fullResponse: ApiFullResponse<List<MakeOrderDataDto>>?
            try {
                // Only a JsonSyntaxException triggers the error-list fallback. A failure in that
                // second parse propagates out of makeOrder. An empty string parses to null, which
                // gives a failed order with no texts.
                fullResponse = gson.fromJson(
                    responseString,
                    object : TypeToken<ApiFullResponse<List<MakeOrderDataDto>>>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                // The error payload may come as a list; convert it to the single-response form
                fullResponse = gson.fromJson<ObjectErrorListResponse<List<MakeOrderDataDto>>>(
                    responseString,
                    object : TypeToken<ObjectErrorListResponse<List<MakeOrderDataDto>>>() {}.type
                ).toObjectErrorStringResponse()
            }
            // Null when parsing produced no object, which leads every data-based field below to
            // its empty value.
            val data = fullResponse?.data
            // Read once so that the fail-status check for error and errorI18n uses the same value.
            val status = fullResponse?.status
            // Error texts are kept only when the status is in FailStatuses.failValues, and are
            // dropped otherwise even if present. Only the first element of data is read. Null or
            // empty data yields empty strings and false.
            return MakeOrderData(
                success = fullResponse?.success,
                status = status,
                error = if (status in FailStatuses.failValues) fullResponse?.error else null,
                errorI18n = if (status in FailStatuses.failValues) fullResponse?.errorI18n else null,
                hash = data?.firstOrNull()?.correctHash.stringOrEmpty(),
                orderId = data?.firstOrNull()?.orderId.stringOrEmpty(),
                orderUrl = data?.firstOrNull()?.orderUrl.stringOrEmpty(),
                isFirstOrder = data?.firstOrNull()?.isFirstOrder.booleanOrDefault(false),
                userName = data?.firstOrNull()?.userName.stringOrEmpty(),
                userEmail = data?.firstOrNull()?.userEmail.stringOrEmpty(),
                userPhone = data?.firstOrNull()?.userPhone.stringOrEmpty()
            )
        }
    }
}
