/*
 * Turns an ApiCheckoutService into a CheckoutService, resolving its key and each required key
 * through the serviceTypes map of the injected CheckoutServiceTypeMapping. The service key decides
 * everything: if it is unknown, the whole service is dropped, while unknown required keys are
 * simply left out. Other fields get fixed defaults (empty strings, false flags, empty lists),
 * except the icon, which is passed on as is.
 */
package app.cart.mapping2

import app.checkout.api.ApiCheckoutService
import app.delivery.mapper.CheckoutServiceTypeMapping
import app.numeric.booleanOrDefault
import checkout.items.CheckoutService
import ru.cynetro.petrovich.commoncore.data.model.delivery.CheckoutServiceType
import ru.cynetro.petrovich.commoncore.data.network.api.delivery.ApiCheckoutServiceType

class CheckoutServiceMapper (
    private val serviceTypeMapper: CheckoutServiceTypeMapping
) {

    fun mapService(
        apiModel: ApiCheckoutService
    ): CheckoutService? {
        val apiType = apiModel.key
        // An unknown key makes the result null at once, so no other field is read.
        val type = serviceTypeMapper.serviceTypes.map[apiType] ?: return null
        val title = apiModel.title ?: ""
        val isRecalculateLifting = apiModel.isRecalculateLifting.booleanOrDefault(false)
        val isGatheringService = apiModel.isGatheringService.booleanOrDefault(false)
        val isWindowService = apiModel.isWindowService.booleanOrDefault(false)
        val isOnlyDelivery = apiModel.isOnlyDelivery.booleanOrDefault(false)
        val isForced = apiModel.isForced.booleanOrDefault(false)
        val comment = apiModel.commentText ?: ""
        val productGuids = apiModel.productGuids.orEmpty()

        val requiresList = apiModel.requires.orEmpty()
        val requires = mutableListOf<CheckoutServiceType>()
        // Example: requires of [a, b, c] where only a and c are in the map gives [typeA, typeC],
        // in the same order and with no error.
        for (it in requiresList) {
            serviceTypeMapper.serviceTypes.map[it]?.let {
                requires.add(it)
            }
        }

        val iconUrl = apiModel.icon
        val isShowComment = apiModel.isShowComment.booleanOrDefault(false)
        val isHideDeliveryPrice = apiModel.isHideDeliveryPrice.booleanOrDefault(false)
        val exceptDeliveryTypes = apiModel.exceptDeliveryTypes.orEmpty()
        val deliveryNotice = apiModel.deliveryNotice ?: ""
        val description = apiModel.description?:""
        // Arguments are positional, so this order must match the CheckoutService constructor;
        // swapping two Boolean flags would still compile.
        return CheckoutService(
            type,
            title,
            isRecalculateLifting,
            isGatheringService,
            isWindowService,
            isOnlyDelivery,
            isForced,
            comment,
            productGuids,
            requires,
            iconUrl,
            isShowComment,
            isHideDeliveryPrice,
            exceptDeliveryTypes,
            deliveryNotice,
           description
        )
    }
}
