/*
 * Declares a unary use case that is built from session storage and the checkout data repository
 * and takes a Params of checkout choices.
 */
package app.di3

import checkoutdata.CheckoutDataRepository
import checkout.delivery.DeliveryDateParams
import ru.cynetro.petrovich.cart.data.models.checkout.DeliveryMethodType
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import session2.SessionStorage
import app.numeric.stringOrEmpty

class AuthorizedCheckoutUseCase(
    val authorizedManager: SessionStorage,
    val checkoutRepository: CheckoutDataRepository,
) : UseCaseUnary<AuthorizedCheckoutUseCase.Params, Any?>() {

    override suspend fun execute(params: Params): Any? {
        authorizedManager.email.stringOrEmpty()
        throw NullPointerException()
    }

    /**
     * Every field can be null except isCheckoutRf, and most are typed Any?, so callers may leave
     * any checkout choice unset.
     */
    data class Params(
        val userType: Any?,
        val isCheckoutRf: Boolean,
        val deliveryMethodType: DeliveryMethodType?,
        val deliveryAddressParams: Any?,
        val deliveryDateParams: DeliveryDateParams?,
        val deliveryRfVariantParams: Any?,
        val pickupParams: Any?,
        val checkoutPaymentType: Any?,
        val servicesParam: Any?,
        val contactDetails: Any?,
        val isNeedCallOperator: Boolean?,
        val selectedCallTimeVariant: Any?,
        val userComment: String?,
        val promocode: String?,
        val company: Any?,
        val checkoutMethodOfObtaining: Any?,
    )

}
