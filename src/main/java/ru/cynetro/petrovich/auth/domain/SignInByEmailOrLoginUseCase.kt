/*
 * Signs a user in with a login or email plus a password, then records the result locally and
 * reports it to analytics. perform fetches the profile from the auth service, recover logs out
 * through that same service, and handleResult runs the follow-up steps and returns the profile.
 * All three override BaseLoginUseCase.
 */
package ru.cynetro.petrovich.auth.domain

import auth.profile.ProfileAuthService
import app.usecases.Refreshable
import ru.cynetro.petrovich.commonmvvm.domain.usecase.BaseLoginUseCase
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase
import ru.cynetro.petrovich.profile.domain.StoreProfileUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbAuthEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.Customer
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.CustomerIds
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody
import validation3.NoParams

class SignInByEmailOrLoginUseCase(
    private val authRepository: ProfileAuthService,
    private val storeProfileUseCase: StoreProfileUseCase,
    private val signInOrUpFlowCompletedUseCase: SignInOrUpFlowCompletedUseCase,
    private val fetchProfileExtraDataAfterSignIn: Refreshable,
    private val analyticsManager: AnalyticsManager,
) : BaseLoginUseCase<SignInByEmailOrLoginUseCase.Params, Profile>() {

    /**
     * emailOrLogin holds either form, and the email-or-login mode is derived from its text rather
     * than passed separately.
     */
    data class Params(val emailOrLogin: String, val password: String)

    /**
     * Any '@' switches to email mode. For example, "a@b" is sent with isEmailMode = true, while
     * "user1" is sent with false.
     */
    override suspend fun perform(params: Params): Profile {
        return authRepository.fetchProfile(
            login = params.emailOrLogin,
            isEmailMode = params.emailOrLogin.contains("@"),
            password = params.password
        )
    }

    override suspend fun recover() {
        authRepository.logout()
    }

    /**
     * The steps run one after another. If storing the profile or any later step throws, the
     * remaining steps are skipped, including the analytics event.
     */
    override suspend fun handleResult(profile: Profile): Profile {
        storeProfileUseCase.execute(StoreProfileUseCase.Params(profile))
        signInOrUpFlowCompletedUseCase.execute(NoParams)
        fetchProfileExtraDataAfterSignIn.refresh()
        // The profile's id is turned into a string for petrovichruid. Email, phone and first name are passed as they
        // are.
        analyticsManager.trackEvent(
            MbAuthEvent(
                GalvenorOperationBody(
                    customer = Customer(
                        ids = CustomerIds(
                            petrovichruid = profile.id.toString()
                        ),
                        email = profile.email,
                        mobilePhone = profile.phone,
                        firstName = profile.firstName
                    ),
                )
            )
        )
        // Returns the same profile it received, unchanged.
        return profile
    }

}
