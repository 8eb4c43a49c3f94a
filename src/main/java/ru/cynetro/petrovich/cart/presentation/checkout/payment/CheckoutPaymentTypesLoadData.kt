/*
 * Loads the checkout payment types as a suspending function object that reads all its inputs from
 * the shared CheckoutViewModel. It first fetches call intervals for the current delivery method
 * and address and posts their online-payment notice to paymentEvents. It then requests payment
 * types using the user type, delivery method, selected point ids, order total and call flag.
 * Before returning the list, it may move the view model's stepIndex to a matching item.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.payment

import logging.ErrorLogger
import checkout.items.CheckoutPaymentType
import ru.cynetro.petrovich.cart.domain.checkout.GetCheckoutPaymentTypesUseCase
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals
import app.di3.CallIntervalsUseCase
import app.checkout2.CheckoutViewModel

internal class CheckoutPaymentTypesLoadData(private val viewModel: CheckoutViewModel) : suspend () -> List<CheckoutPaymentType> {
    override suspend fun invoke(): List<CheckoutPaymentType> {
        try {
            // Ошибка получения интервалов звонка не прерывает загрузку способов оплаты
            val callIntervals: CallIntervals = viewModel.callIntervalsUseCase.execute(
                CallIntervalsUseCase.Params(
                    viewModel.deliveryMethod,
                    viewModel.selectedDeliveryAddress
                )
            )
            viewModel.paymentEvents.postValue(callIntervals.paymentOnlineNotice)
        } catch (e: Exception) {
            ErrorLogger.logError(e)
        }

        val params = GetCheckoutPaymentTypesUseCase.Params(
            viewModel.userType,
            viewModel.deliveryMethod,
            viewModel.selectedPaymentType?.point?.variantId,
            viewModel.selectedPaymentType?.point?.pickupPointId,
            viewModel.orderTotal,
            viewModel.callRequested
        )
        val result = viewModel.paymentTypesUseCase.execute(params)

        // Восстанавливаем позицию ранее выбранного способа оплаты
        viewModel.selectedCallInterval?.let { selectedInterval ->
            result.indexOfFirst { it.id == selectedInterval.id }.let {
                // indexOfFirst returns -1 when no item id equals the selected interval id, and
                // stepIndex then keeps its previous value.
                if (it != -1) {
                    viewModel.stepIndex = it
                }
            }
        }

        return result
    }
}
