/*
 * Builds the ordered list of checkout overview items for one set of user selections, and returns
 * it with the settings and two flags as the checkout screen model. execute first fills two caches
 * held in the instance, checkout settings and methods of obtaining, from the data source, and
 * reloads them when Params.isFullUpdate is set. It then wraps them with the params in a
 * CheckoutOverviewState. Items are appended to that state's list in a fixed order: method choice,
 * address or pickup, date, services, payment, contacts, window service, call operator, comment,
 * promocode and totals. Which steps appear depends on the chosen method, the map setting and the
 * state's isRfWithPickupAvailable flag.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import checkout.items.CheckoutMethodOfObtaining
import checkout.items.CheckoutPaymentType
import checkout.items.DeliveryMapState
import checkout.params.CheckoutScreenModel
import checkout.params.DeliveryRfVariantParams
import checkout.params.PickupRfParams
import checkout.params.PickupSelection
import checkout.params.PromocodeState
import checkout.params.TotalBlockParams
import app.di.factory2.CheckoutDataSource
import checkout.delivery.DeliveryDateParams
import app.numeric.booleanOrDefault
import logging.ErrorLogger
import ru.cynetro.petrovich.cart.data.models.checkout.CallTimeVariant
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem.OverviewStepItem
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryAddressParams
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cart.data.models.checkout.OverviewStepStatus
import ru.cynetro.petrovich.cartcore.data.model.cart.CartCoupon
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.contacts.data.model.Contact
import ru.cynetro.petrovich.profile.data.model.Company
import app.checkout3.ServicesParam

/**
 * Keeps settings and methods between calls, so an instance reused across screen updates avoids
 * reloading them, while a new instance loads both on its first call.
 */
class GetCheckoutScreenModelUseCase(
    private val checkoutRepository: CheckoutDataSource
) : UseCaseUnary<GetCheckoutScreenModelUseCase.Params, CheckoutScreenModel>() {

    /**
     * Checkout settings from the last load; replaced only on the first call or when isFullUpdate
     * is set.
     */
    private var settings: DeliveryMapState? = null
    /**
     * Methods of obtaining from the last successful load. It stays null until window service is
     * available and a load succeeds, and a failed reload keeps the previous list.
     */
    private var items: List<CheckoutMethodOfObtaining>? = null

    override suspend fun execute(params: Params): CheckoutScreenModel {
        if (settings == null || params.isFullUpdate) {
            // There is no try here, so a failure loading settings propagates out of execute,
            // unlike the methods load below.
            settings = checkoutRepository.loadCheckoutSettings(params.userType)
        }

        if (params.isWindowServiceAvailable && (items == null || params.isFullUpdate)) {
            try {
                // Loaded only when window service is available, since these methods feed only the
                // window service item further down.
                items = checkoutRepository.getMethodsOfObtaining()
            } catch (e: Exception) {
                // The error is logged and swallowed so the screen can still be built; the earlier
                // list is used, or an empty one if there was none.
                ErrorLogger.logError(e)
            }
        }


        // Reached only after loadCheckoutSettings has run at least once, so this throws only if that
        // call yielded null.
        val settings = settings ?: throw IllegalStateException("settings mustn't be null")

        // These aliases read the original params. They match updateParams anyway, since the copy
        // below changes only deliveryMethodType.
        val deliveryAddress = params.deliveryAddressParams
        val deliveryDate = params.deliveryDateParams
        val pickupPoint = params.pickupParams
        val common = params.checkoutPaymentType
        val services = params.servicesParam
        val contactDetails = params.contactDetails
        val isPickupRfWithoutPickPoint = params.isPickupRfWithoutPickPoint
        // Together with the state's isRfWithPickupAvailable, this decides whether the method step
        // offers pickup.
        val isStore = settings.isPickupAvailable

        // When the map is enabled, the method is forced to PICKUP whatever the user chose, and the
        // method step is marked self-delivery only. A null isMapEnabled counts as not enabled.
        val updateParams = when {
            settings.isMapEnabled == true -> params.copy(deliveryMethodType = DeliveryMethodType.PICKUP)
            else -> params
        }
        val deliveryMethodType = updateParams.deliveryMethodType

        // This is null when methods were never loaded, for example while window service is
        // unavailable, and then the window block below finds nothing.
        val checkoutMethodOfObtainings = items.orEmpty()
        val checkoutState = CheckoutOverviewState(
            settings = settings,
            params = updateParams,
            methodsOfObtaining = checkoutMethodOfObtainings,
            totalBlockParams = params.totalBlockParams
        )

        // Inside this block, items, isRfWithPickupAvailable, isFirstCheck and isEnabled resolve to
        // the state's members. Here items is the state's growing list, not the cached field, which
        // has no add. The order of the add calls is the display order.
        with(checkoutState) {
            items.add(
                OverviewStepItem.DeliveryMethodStep(
                    deliveryMethodType = deliveryMethodType,
                    isAvailablePickup = isStore || isRfWithPickupAvailable,
                    isOnlySelfDelivery = settings.isMapEnabled
                )
            )

            when (deliveryMethodType) {
                DeliveryMethodType.DELIVERY -> {
                    // Each step gets its status and availability from resolveStatus and
                    // consumeIsEmpty, applied to that step's own data, which may be null.
                    val addressStepStatus = deliveryAddress.resolveStatus()
                    items.add(
                        OverviewStepItem.DeliveryAddressStep(
                            status = addressStepStatus,
                            deliveryParams = deliveryAddress,
                            isAvailableStep = deliveryAddress.consumeIsEmpty()
                        )
                    )
                    if (isRfWithPickupAvailable) {
                        // Read from the original params; the RF date step takes the place of the
                        // plain date step when RF pickup is available.
                        val rfVariantParams = params.deliveryRfVariantParams
                        items.add(
                            OverviewStepItem.DeliveryRfDateStep(
                                status = rfVariantParams.resolveStatus(),
                                deliveryRfVariantParams = rfVariantParams,
                                isAvailableStep = rfVariantParams.consumeIsEmpty()
                            )
                        )
                    } else {
                        items.add(
                            OverviewStepItem.DeliveryDateStep(
                                status = deliveryDate.resolveStatus(),
                                dateAndTime = deliveryDate,
                                isAvailableStep = deliveryDate.consumeIsEmpty()
                            )
                        )
                    }
                }
                DeliveryMethodType.PICKUP -> {
                    if (isRfWithPickupAvailable) { // pickup with rf
                        // The safe cast yields null for any selection that is not a PickupPoint,
                        // such as a Shop, so only a chosen point counts here.
                        val selectedPickupPoint = (pickupPoint as? PickupSelection.PickupPoint)
                        val isCalculateInAnotherPoint = isPickupRfWithoutPickPoint.booleanOrDefault()
                        // With neither a chosen point nor operator calculation, this RF branch
                        // adds no pickup step at all.
                        if (selectedPickupPoint != null || isCalculateInAnotherPoint) {
                            val pickupRfParams = PickupRfParams(
                                deliveryRfVariant = selectedPickupPoint?.point,
                                isOperatorCalculate = isCalculateInAnotherPoint
                            )
                            items.add(
                                OverviewStepItem.PickupRfStep(
                                    status = pickupRfParams.resolveStatus(),
                                    params = pickupRfParams,
                                    isAvailableStep = pickupRfParams.consumeIsEmpty()
                                )
                            )
                            // The RF date step needs a concrete point, so operator calculation
                            // alone yields only the pickup step.
                            if (selectedPickupPoint != null) {
                                val rfVariantParams = DeliveryRfVariantParams(selectedPickupPoint.point)
                                items.add(
                                    OverviewStepItem.DeliveryRfDateStep(
                                        status = selectedPickupPoint.point.resolveStatus(),
                                        deliveryRfVariantParams = rfVariantParams,
                                        isAvailableStep = selectedPickupPoint.point.consumeIsEmpty()
                                    )
                                )
                            }
                        }

                    } else {
                        items.add(
                            OverviewStepItem.PickupStep(
                                status = pickupPoint.resolveStatus(),
                                params = pickupPoint,
                                isAvailableStep = pickupPoint.consumeIsEmpty()
                            )
                        )
                    }
                }
            }

            // RF checkout gets no services step. Otherwise, null services mean the user still has
            // to choose, and any non-null value counts as completed, even one holding no services.
            if (!isRfWithPickupAvailable) { // pickup without rf and delivery services
                val servicesStatus = when {
                    services == null -> OverviewStepStatus.CHOOSE
                    else -> OverviewStepStatus.COMPLETED
                }
                items.add(OverviewStepItem.ServicesStep(servicesStatus, isFirstCheck, services))
            }

            // The payment and contact steps are added in every branch.
            items.add(
                OverviewStepItem.PaymentTypeStep(
                    status = common.resolveStatus(),
                    isAvailableStep = common.consumeIsEmpty(),
                    paymentType = common
                )
            )
            items.add(
                OverviewStepItem.ContactDetailsStep(
                    status = contactDetails.resolveStatus(),
                    isAvailableStep = contactDetails.consumeIsEmpty(),
                    contact = contactDetails
                )
            )

            if (params.isWindowServiceAvailable) {
                val windowPair = mutableListOf<CheckoutMethodOfObtaining>()
                // The first window service method leads the pair; without one, no window item is
                // built.
                val window = checkoutMethodOfObtainings.firstOrNull { it.isWindowService }
                if (window != null) {
                    windowPair.add(window)

                    // The partner is the first non-window method whose isGatheringService equals
                    // the flag below. The flag is true only when courier delivery is available,
                    // services holds no non-gathering service (also when services is null), and
                    // the pickup is a Shop whose point is a gathering service. Example: methods
                    // A(window), B(gathering false) and C(gathering true) give the pair A, B when
                    // the flag is false, and A, C when it is true.
                    val second = checkoutMethodOfObtainings.filterNot { it.isWindowService }
                        .filter {
                            val isEnterpriseWithoutLiquids =
                                settings.isCourierAvailable && services?.services?.firstOrNull { !it.isGatheringService } == null && pickupPoint is PickupSelection.Shop && pickupPoint.point.isGatheringService
                            it.isGatheringService == isEnterpriseWithoutLiquids
                        }.firstOrNull()
                    if (second != null) {
                        windowPair.add(second)
                    }

                    // The item needs both members, so a lone window method is dropped.
                    if (windowPair.size > 1) {
                        items.add(
                            CheckoutOverviewItem.WindowServiceItem(windowPair)
                        )
                    }
                }
            }

            // Stored on the state and returned as the screen's enabled flag. For example, PICKUP
            // with isDeliveryAvailable false gives false, and then no call operator item is added.
            isEnabled = deliveryMethodType == DeliveryMethodType.DELIVERY || settings.isDeliveryAvailable
            if (isEnabled) {
                // A null choice falls back to booleanOrDefault's default.
                val isNeedCallOperator = params.isNeedCallOperator.booleanOrDefault()
                items.add(CheckoutOverviewItem.CallOperatorItem(isNeedCallOperator))
            }
            items.add(CheckoutOverviewItem.CommentItem)
            // deliveryAddress is checked only for null, so any non-null address params, under
            // either method, allow the promocode item; RF checkout never shows it.
            if (!isRfWithPickupAvailable && deliveryAddress != null) {
                items.add(CheckoutOverviewItem.PromocodeItem(params.promocodeState))
            }
            // The receiver supplies the cart totals (count, price, weight) for the fields below.
            with(totalBlockParams.cartDiscounts) {
                // The totals item always closes the list. Count, weight and price are taken from
                // totals.level, totals.maximum and totals.minimum as they stand.
                items.add(CheckoutOverviewItem.TotalItem(
                    isNeedShowNotCalculatePriceNotice = totalBlockParams.isNeedShowNotCalculatePriceNotice,
                    productsCount = totals.level,
                    productsWeight = totals.maximum,
                    productsPrice = totals.minimum,
                    deliveryPrice = totalBlockParams.deliveryPrice,
                    isNeedShowDeliveryPrice = totalBlockParams.isNeedShowDeliveryPrice,
                    servicesTotalPrice = totalBlockParams.servicesTotalPrice,
                    isNeedShowServicesPrice = totalBlockParams.isNeedShowServicesPrice,
                    totalPrice = totalBlockParams.totalPrice,
                    isOperatorCalculateTotalPrice = totalBlockParams.isOperatorCalculateTotalPrice
                ))
            }

            // Returns the state's list with the settings used, plus the state's isFirstCheck and
            // isEnabled.
            return CheckoutScreenModel(items, settings, isFirstCheck, isEnabled)
        }

    }

    /**
     * Input for one build. isFullUpdate forces both caches to reload, and isWindowServiceAvailable
     * gates both the methods load and the window item. deliveryMethodType is overridden to PICKUP
     * through copy when the map is enabled.
     */
    data class Params(
        val isValidation: Boolean,
        val isCheckoutRf: Boolean,
        val userType: UserType,
        val deliveryMethodType: DeliveryMethodType,
        val deliveryAddressParams: DeliveryAddressParams?,
        val deliveryDateParams: DeliveryDateParams?,
        val deliveryRfVariantParams: DeliveryRfVariantParams?,
        val pickupParams: PickupSelection?,
        val isPickupRfWithoutPickPoint: Boolean?,
        val checkoutPaymentType: CheckoutPaymentType?,
        val servicesParam: ServicesParam?,
        val contactDetails: Contact?,
        val isNeedCallOperator: Boolean?,
        val selectedCallTimeVariant: CallTimeVariant?,
        val userComment: String,
        val promocodeState: PromocodeState,
        val company: Company?,
        val coupons: List<CartCoupon>,
        val clubLoyaltySpentPoint: Float?,
        val totalBlockParams: TotalBlockParams,
        val isFullUpdate: Boolean,
        val isWindowServiceAvailable: Boolean
    )

}
