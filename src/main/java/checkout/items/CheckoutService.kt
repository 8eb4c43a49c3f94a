/*
 * Immutable checkout service keyed by CheckoutServiceType, carrying display text, flags, linked
 * product GUIDs, the service types it requires and the delivery types it excludes.
 */
package checkout.items

import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType

/**
 * iconUrl is the only nullable field; generated equality compares every field, including list
 * contents.
 */
data class CheckoutService(
    val key: CheckoutServiceType,
    val title: String,
    val isRecalculateLifting: Boolean,
    val isGatheringService: Boolean,
    val isWindowService: Boolean,
    val isOnlyDelivery: Boolean,
    val isForced: Boolean,
    val comment: String,
    val productGuids: List<String>,
    val requiresServicesType: List<CheckoutServiceType>,
    val iconUrl: String?,
    val isShowComment: Boolean,
    val isHideDeliveryPrice: Boolean,
    val exceptDeliveryTypes: List<String>,
    val deliveryNotice: String,
    val description: String
)
