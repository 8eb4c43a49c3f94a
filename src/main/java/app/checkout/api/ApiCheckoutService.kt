/*
 * Gson model of one checkout service option: an ApiCheckoutServiceType key, display text and icon,
 * behaviour flags, the service keys it requires, and the product GUIDs and delivery types it
 * relates to. Every member is a nullable val set to null in a no-argument class, so any key
 * missing from the JSON leaves its field null; multi-word keys accept snake_case or camelCase.
 */
package app.checkout.api

import com.google.gson.annotations.SerializedName
import ru.cynetro.petrovich.commoncore.data.network.api.delivery.ApiCheckoutServiceType

/**
 * Without equals or hashCode overrides, instances compare by identity, and that carries into
 * ApiCheckoutServiceListResponse equality.
 */
class ApiCheckoutService {
    @SerializedName("key")
    val key: ApiCheckoutServiceType? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName(
        value = "comment_text",
        alternate = ["commentText"]
    )
    val commentText: String? = null

    @SerializedName(
        value = "is_window_service",
        alternate = ["isWindowService"]
    )
    val isWindowService: Boolean? = null

    @SerializedName(
        value = "is_gathering_service",
        alternate = ["isGatheringService"]
    )
    val isGatheringService: Boolean? = null

    @SerializedName(
        value = "is_recalculate_lifting",
        alternate = ["isRecalculateLifting"]
    )
    val isRecalculateLifting: Boolean? = null

    @SerializedName(
        value = "is_only_delivery",
        alternate = ["isOnlyDelivery"]
    )
    val isOnlyDelivery: Boolean? = null

    @SerializedName(
        value = "is_forced",
        alternate = ["isForced"]
    )
    val isForced: Boolean? = null

    /**
     * Other services listed for this one, typed like key.
     */
    @SerializedName("requires")
    val requires: List<ApiCheckoutServiceType>? = null

    @SerializedName("icon")
    val icon: String? = null

    @SerializedName(
        value = "is_show_comment",
        alternate = ["isShowComment"]
    )
    val isShowComment: Boolean? = null

    @SerializedName(
        value = "is_hide_delivery_price",
        alternate = ["isHideDeliveryPrice"]
    )
    val isHideDeliveryPrice: Boolean? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName(
        value = "product_guids",
        alternate = ["productGuids"]
    )
    val productGuids: List<String>? = null

    @SerializedName(
        value = "except_delivery_types",
        alternate = ["exceptDeliveryTypes"]
    )
    /**
     * Delivery types held as plain strings, unlike requires, which uses ApiCheckoutServiceType.
     */
    val exceptDeliveryTypes: List<String>? = null

    @SerializedName(
        value = "delivery_notice",
        alternate = ["deliveryNotice"]
    )
    val deliveryNotice: String? = null
}
