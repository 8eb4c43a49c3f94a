/*
 * Holds the body of an order-placement request as an immutable data class whose properties map to
 * JSON keys through Gson's @SerializedName annotations, each key spelled exactly like its
 * property. Every constructor parameter has a default, so an instance can be built with named
 * arguments that set only the fields that apply. All but three fields are nullable and default to
 * null. The fields fall into groups: service flags with their free-text comments, customer contact
 * and callback data, legal details, and delivery, lifting and pickup settings.
 */
package checkout.request

import com.google.gson.annotations.SerializedName

/**
 * Unless the Gson instance is built with serializeNulls, null properties are left out of the JSON,
 * while isAndroid, isMobileApp and method are non-null and always written. For example,
 * MakeOrderRequest(city = "A", hasServiceSawing = true) produces exactly five keys: city,
 * hasServiceSawing, isAndroid (true), isMobileApp (true) and method ("make"). Each has-service
 * flag and its comment are independent fields, so nothing here stops a comment from being sent
 * while its flag is false or null. Dates and times are free strings, apart from
 * deliveryDateTimestamp, which is a Long, and copy() produces variants with individual fields
 * changed.
 */
data class MakeOrderRequest(
    @SerializedName("city")
    val city: String? = null,

    @SerializedName("hasServiceSawing")
    val hasServiceSawing: Boolean? = null,

    @SerializedName("sawingComment")
    val sawingComment: String? = null,

    @SerializedName("hasServiceColoring")
    val hasServiceColoring: Boolean? = null,

    @SerializedName("coloringComment")
    val coloringComment: String? = null,

    @SerializedName("hasServiceGarbageRemoval")
    val hasServiceGarbageRemoval: Boolean? = null,

    @SerializedName("garbageComment")
    val garbageComment: String? = null,

    @SerializedName("hasServiceRent")
    val hasServiceRent: Boolean? = null,

    @SerializedName("rentComment")
    val rentComment: String? = null,

    @SerializedName("hasReturn")
    val hasReturn: Boolean? = null,

    @SerializedName("returnComment")
    val returnComment: String? = null,

    @SerializedName("hasServiceMounting")
    val hasServiceMounting: Boolean? = null,

    @SerializedName("mountingComment")
    val mountingComment: String? = null,

    @SerializedName("paymentType")
    val paymentType: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("userEmail")
    val userEmail: String? = null,

    @SerializedName("userPhone")
    val userPhone: String? = null,

    @SerializedName("promoCode")
    val promoCode: String? = null,

    @SerializedName("callRequired")
    val callRequired: Boolean? = null,

    @SerializedName("callDate")
    val callDate: String? = null,

    @SerializedName("callTime")
    val callTime: String? = null,

    @SerializedName("userComment")
    val userComment: String? = null,

    @SerializedName("legalInn")
    val legalInn: String? = null,

    @SerializedName("legalKpp")
    val legalKpp: String? = null,

    @SerializedName("legalName")
    val legalName: String? = null,

    @SerializedName("isAndroid")
    val isAndroid: Boolean = true,

    @SerializedName("isMobileApp")
    val isMobileApp: Boolean = true,

    @SerializedName("method")
    val method: String = "make",

    @SerializedName("deliveryAddress")
    val deliveryAddress: String? = null,

    @SerializedName("deliveryCoords")
    val deliveryCoords: String? = null,

    @SerializedName("deliveryPeriod")
    val deliveryPeriod: String? = null,

    @SerializedName("deliveryDate")
    val deliveryDate: String? = null,

    @SerializedName("deliveryDateTimestamp")
    val deliveryDateTimestamp: Long? = null,

    @SerializedName("deliveryTime")
    val deliveryTime: String? = null,

    @SerializedName("deliveryPrice")
    val deliveryPrice: Double? = null,

    @SerializedName("postalCode")
    val postalCode: Int? = null,

    @SerializedName("deliveryArchway")
    val deliveryArchway: Boolean? = null,

    @SerializedName("archwayHeight")
    val archwayHeight: Float? = null,

    @SerializedName("driverComment")
    val driverComment: String? = null,

    @SerializedName("deliveryType")
    val deliveryType: String? = null,

    @SerializedName("foremanName")
    val foremanName: String? = null,

    @SerializedName("foremanPhone")
    val foremanPhone: String? = null,

    @SerializedName("isHeightLimit")
    val isHeightLimit: Boolean? = null,

    @SerializedName("hasServiceUnloading")
    val hasServiceUnloading: Boolean? = null,

    @SerializedName("hasServiceManipulator")
    val hasServiceManipulator: Boolean? = null,

    @SerializedName("hasServiceLifting")
    val hasServiceLifting: Boolean? = null,

    @SerializedName("isLiftingCarry")
    val isLiftingCarry: Boolean? = null,

    @SerializedName("liftingCarry")
    val liftingCarry: Int? = null,

    @SerializedName("liftingBasement")
    val liftingBasement: Boolean? = null,

    @SerializedName("liftingFloor")
    val liftingFloor: Int? = null,

    @SerializedName("liftingCargoLift")
    val liftingCargoLift: Boolean? = null,

    @SerializedName("liftingPassengerLift")
    val liftingPassengerLift: Boolean? = null,

    @SerializedName("courierFloor")
    val courierFloor: Int? = null,

    @SerializedName("deliveryDept")
    val deliveryDept: String? = null,

    @SerializedName("pickupPointId")
    val pickupPointId: String? = null,

    @SerializedName("variantId")
    val variantId: String? = null,

    @SerializedName("isWindowService")
    val isWindowService: Boolean? = null,

    @SerializedName("isGatheringService")
    val isGatheringService: Boolean? = null
)
