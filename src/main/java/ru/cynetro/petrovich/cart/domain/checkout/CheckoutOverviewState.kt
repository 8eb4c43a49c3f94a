/*
 * Holds the checkout overview inputs, a growing list of overview items, and two helpers that turn
 * a nullable step value into a flag or a status. isRequired and isRfWithPickupAvailable are fixed
 * from params at construction, while isFirstCheck is consumed by consumeIsEmpty.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import checkout.items.CheckoutMethodOfObtaining
import checkout.items.DeliveryMapState
import checkout.params.TotalBlockParams
import ru.cynetro.petrovich.cart.data.models.checkout.CheckoutOverviewItem
import ru.cynetro.petrovich.cart.data.models.checkout.OverviewStepStatus

class CheckoutOverviewState(
    val settings: DeliveryMapState,
    params: GetCheckoutScreenModelUseCase.Params,
    val methodsOfObtaining: List<CheckoutMethodOfObtaining>,
    val totalBlockParams: TotalBlockParams,
) {
    val items = mutableListOf<CheckoutOverviewItem>()
    val isRequired: Boolean = params.isValidation
    val isRfWithPickupAvailable: Boolean = params.isCheckoutRf
    var isFirstCheck: Boolean = true
    var isEnabled: Boolean = true

    /**
     * Returns true for any non-null receiver; for null it returns true only on the first such call
     * in this state, flipping isFirstCheck, and false on every later one.
     */
    fun Any?.consumeIsEmpty(): Boolean {
        if (this != null) return true

        return when {
            isFirstCheck && true -> {
                isFirstCheck = false
                true
            }
            else -> false
        }
    }

    /**
     * For a null value the step is MUST_CHOOSE when params asked for validation, otherwise CHOOSE.
     */
    fun Any?.resolveStatus(): OverviewStepStatus = when {
        this != null -> OverviewStepStatus.COMPLETED
        isRequired -> OverviewStepStatus.MUST_CHOOSE
        else -> OverviewStepStatus.CHOOSE
    }

}
