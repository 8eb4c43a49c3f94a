/*
 * Registers a new profile, then follows the same steps as sign-in: it stores the profile, marks
 * the sign-in-or-up flow as completed, refreshes extra profile data and sends a registration event
 * to analytics. Unlike the sign-in use case, it has no recover step. The login comes from session
 * storage rather than from the user's input.
 */
package ru.cynetro.petrovich.auth.domain

import app.numeric.stringOrEmpty
import app.usecases.Refreshable
import auth.profile.ProfileAuthService
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase
import ru.cynetro.petrovich.profile.domain.StoreProfileUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbRegistrationEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.Customer
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.CustomerIds
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorSubscription
import session2.SessionStorage
import validation3.NoParams

class SignUpUseCase(
    private val authRepository: ProfileAuthService,
    private val authorizedManager: SessionStorage,
    private val storeProfileUseCase: StoreProfileUseCase,
    private val fetchProfileExtraDataAfterSignIn: Refreshable,
    private val signInScreenShownUseCase: SignInOrUpFlowCompletedUseCase,
    private val analyticsManager: AnalyticsManager,
) : UseCaseUnary<SignUpUseCase.Params, NoParams>() {

    data class Params(
        val firstName: String,
        val email: String,
        val phone: Phone,
        val pinCode: String
    )

    override suspend fun execute(params: Params) : NoParams {
        /**
         * The login is the email kept in SessionStorage, passed through stringOrEmpty. The email
         * to register comes from params, and the two are sent as separate values.
         */
        val profile = authRepository.registerProfile(
            login = authorizedManager.email.stringOrEmpty(),
            firstName = params.firstName,
            email = params.email,
            phone = params.phone,
            pinCode = params.pinCode
        )
        /**
         * Storing the profile comes first, so it is saved even if a later step throws. If
         * registerProfile fails, nothing from this line onward runs.
         */
        storeProfileUseCase.execute(StoreProfileUseCase.Params(profile))
        signInScreenShownUseCase.execute(NoParams)
        fetchProfileExtraDataAfterSignIn.refresh()
        /**
         * Unlike the sign-in event, this one also lists the Push subscription for the customer.
         */
        analyticsManager.trackEvent(
            MbRegistrationEvent(
                body = GalvenorOperationBody(
                    customer = Customer(
                        ids = CustomerIds(
                            petrovichruid = profile.id.toString()
                        ),
                        email = profile.email,
                        mobilePhone = profile.phone,
                        firstName = profile.firstName,
                        subscriptions = listOf(
                            GalvenorSubscription.Push
                        )
                    ),
                )
            )
        )
        /**
         * NoParams serves as an empty result value.
         */
        return NoParams
    }

}
