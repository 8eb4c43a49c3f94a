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
            deliveryMethodType = if (params.deliveryMethodType == DeliveryMethodType.DELIVERY) {
                params.deliveryDateParams?.tariff?.tariff?.id
            } else "self",
            checkoutIntervalsId = params.deliveryDateParams?.interval?.title,
            supplyId = params.deliveryDateParams?.day?.id,
            supplyRelativeDate = params.deliveryDateParams?.day?.date?.let {
                // The day date is reduced to today, tomorrow or another day; a missing day or date
                // leaves this argument null.
                when {
                    isToday(it) -> DeliveryDayParam.TODAY
                    isTomorrow(it) -> DeliveryDayParam.TOMORROW
                    else -> DeliveryDayParam.ANOTHER_DAY
                }
            },
            intervalCode = params.deliveryDateParams?.interval?.key1c
        )
    }

    data class Params(
        val deliveryMethodType: DeliveryMethodType,
        val deliveryDateParams: DeliveryDateParams?
    )

}
