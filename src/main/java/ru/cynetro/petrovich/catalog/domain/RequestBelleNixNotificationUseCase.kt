/*
 * Records a request to be notified when a product becomes available. The email is validated first;
 * then a flag keyed by user and product is saved to preferences, and a subscription event is sent
 * to analytics. A validation failure throws before either side effect, so a rejected request saves
 * no flag and sends no event.
 */
package ru.cynetro.petrovich.catalog.domain

import app.network.error.ValidationErrors
import validation3.NoParams
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbSubscriptionAvailabilityEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.Customer
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorProduct
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductData
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.ProductOrCategoryId
import app.preferences.LikeDislikeStorage
import catalog.usecase.AppVersionUseCase
import app.validation5.EmailValidator

class RequestBelleNixNotificationUseCase(
    private val emailValidator: EmailValidator,
    private val analyticsManager: AnalyticsManager,
    private val catalogPreferencesStorage: LikeDislikeStorage,
    private val getDeviceIdOrUserIdUseCase: AppVersionUseCase
) : UseCaseUnary<RequestBelleNixNotificationUseCase.Params, Unit>() {

    /**
     * productCode appears in the storage key and, as a string, in the analytics event; email may
     * be null.
     */
    data class Params(val productCode: Long, val email: String?)

    override suspend fun execute(param: Params) {
        /**
         * A null email is validated as an empty string, and any non-null validator result becomes
         * the only error in the list.
         */
        val errors = listOfNotNull(emailValidator.validate(param.email.orEmpty(), null))
        if (errors.isNotEmpty()) throw ParsedErrorThrowable(ValidationErrors(errors))
        val userInfo = getDeviceIdOrUserIdUseCase.execute(NoParams)
        /**
         * For example, user info "abc" and product code 42 give the key
         * "abc42supplyNotificationRequest".
         */
        val storageKey = "$userInfo${param.productCode}supplyNotificationRequest"
        catalogPreferencesStorage.preferences.edit { putBoolean(storageKey, true) }.apply()
        /**
         * The event carries the original email, which may still be null, rather than the empty
         * string used for validation.
         */
        analyticsManager.trackEvent(
            MbSubscriptionAvailabilityEvent(
                GalvenorOperationBody(
                    customer = Customer(
                        email = param.email,
                    ),
                    viewProduct = ProductData(
                        GalvenorProduct(
                            ProductOrCategoryId(
                                param.productCode.toString()
                            )
                        )
                    )
                )
            )
        )
    }
}
