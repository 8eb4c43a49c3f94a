/*
 * Assembles the payment types offered at checkout for one order. It first asks the payment
 * repository whether loan and pay-later are available for the total price. It then fetches the
 * types from the checkout data source and rewrites them in a fixed order. Unavailable credit
 * options are dropped, credit terms become descriptions, window-service-only descriptions are
 * cleared, and delivery-only types are dropped unless the method is DELIVERY.
 */
package ru.cynetro.petrovich.cart.domain.checkout

import app.di.factory2.CheckoutDataSource
import checkout.items.CheckoutPaymentType
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.commoncore.data.model.UserType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.orderscore.data.repository.PaymentRepository

class GetCheckoutPaymentTypesUseCase(
    private val checkoutRepository: CheckoutDataSource,
    private val paymentRepository: PaymentRepository,
) : UseCaseUnary<GetCheckoutPaymentTypesUseCase.Params, List<CheckoutPaymentType>>() {

    data class Params(
        val userType: UserType,
        val deliveryMethodType: DeliveryMethodType, // Готовим заказ для самовывоза или для доставки
        val variantId: String?,
        val pickupPointId: String?,
        val totalPrice: Double,
        val isWindowServiceAvailable: Boolean, // Выбран ли сервис окна или нет
    )

    override suspend fun execute(params: Params): List<CheckoutPaymentType> {
        /**
         * Any failure becomes null, which makes both the "loan" and the "bnpl" entries be removed
         * below.
         */
        val loanInfo = runCatching {
            paymentRepository.getPaymentActionsAmount(params.totalPrice)
        }.getOrNull()

        /**
         * variantId is sent as the shipment method and pickupPointId as the displayed address; the
         * result is copied to a mutable list so entries can be removed and replaced in place.
         */
        val constPayment = checkoutRepository.getPaymentTypes(
            userType = params.userType,
            shipmentMethodId = params.variantId,
            displayedAddress = params.pickupPointId,
        ).toMutableList()
            .apply {
                // Убираем способы оплаты кредитом/рассрочкой, если они недоступны
                removeIf { it.alias == "loan" && loanInfo?.isLoanAvailable != true }
                removeIf { it.alias == "bnpl" && loanInfo?.isPayLaterAvailable != true }
            }.run {
                // Runs only when loanInfo is present and at least one credit option is available;
                // for example, with loan available and pay-later not, "bnpl" was already removed,
                // so only the "loan" entry gets loanTerms.
                loanInfo
                    ?.let { nonNullLoanInfo ->
                        if (nonNullLoanInfo.isLoanAvailable || nonNullLoanInfo.isPayLaterAvailable) {
                            indices.forEach {
                                when {
                                    get(it).alias == "loan" -> {
                                        set(
                                            it,
                                            get(it).copyWithDescription(nonNullLoanInfo.loanTerms)
                                        )
                                    }
                                    get(it).alias == "bnpl" -> {
                                        set(
                                            it,
                                            get(it).copyWithDescription(nonNullLoanInfo.payLaterTerms)
                                        )
                                    }
                                }
                            }
                        }
                    }
                this
            }
            .map {
                // Descriptions marked for window service only are blanked unless that service is
                // available for this order.
                if (it.isDescriptionForWindowServiceOnly && !params.isWindowServiceAvailable) {
                    it.copyWithDescription("")
                } else {
                    it
                }
            }
            .run {
                // Any method other than DELIVERY, pickup included, loses the types flagged
                // isOnlyDelivery.
                if (params.deliveryMethodType != DeliveryMethodType.DELIVERY) {
                    // Удаляем из списка вариант оплаты курьеру
                    filterNot { it.isOnlyDelivery }
                } else {
                    this
                }
            }

        return constPayment
    }
}
