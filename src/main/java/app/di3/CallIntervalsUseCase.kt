/*
 * Maps the chosen delivery method and delivery-date selection onto the arguments of the checkout
 * data source's call-interval request and returns the CallIntervals it gives back. Every argument
 * except shipmentMethodId is read from deliveryDateParams, so a null selection sends null for each
 * of them.
 */
package app.di3

import checkout.delivery.DeliveryDateParams
import app.di.factory2.CheckoutDataSource
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.cartcore.data.model.checkout.CallIntervals
import ru.cynetro.petrovich.cartcore.data.model.checkout.DeliveryDayParam
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import app.numeric.isToday
import app.numeric.isTomorrow

class CallIntervalsUseCase(
    val checkoutRepository: CheckoutDataSource
) : UseCaseUnary<CallIntervalsUseCase.Params, CallIntervals>() {

    override suspend fun execute(params: Params): CallIntervals {
        return checkoutRepository.getCallIntervals(
            shipmentMethodId = if (params.deliveryMethodType == DeliveryMethodType.DELIVERY) {
                params.deliveryDateParams?.tariff?.tariff?.id
            } else "self",
            deliveryServiceId = params.deliveryDateParams?.interval?.title,
            displayedAddress = params.deliveryDateParams?.day?.id,
            deliveryDay = params.deliveryDateParams?.day?.date?.let {
                // Today is checked before tomorrow, and any other date becomes ANOTHER_DAY. A
                // missing date leaves deliveryDay null rather than choosing a bucket.
                when {
                    it.isToday() -> DeliveryDayParam.TODAY
                    it.isTomorrow() -> DeliveryDayParam.TOMORROW
                    else -> DeliveryDayParam.ANOTHER_DAY
                }
            },
            pickupAddress = params.deliveryDateParams?.interval?.key1c
        )
    }

    data class Params(
        val deliveryMethodType: DeliveryMethodType,
        val deliveryDateParams: DeliveryDateParams?
    )

}
