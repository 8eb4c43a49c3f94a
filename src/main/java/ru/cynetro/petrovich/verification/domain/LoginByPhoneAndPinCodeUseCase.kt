/*
 * Signs a user in with a phone and pin code through the verification repository, then runs the
 * post-sign-in steps on the returned profile. The class fills in three hooks of BaseLoginUseCase:
 * perform fetches the profile, handleResult stores and reports it, and recover logs out through
 * the auth service.
 */
package ru.cynetro.petrovich.verification.domain

import auth.profile.ProfileAuthService
import session.VerificationRepository
import app.usecases.Refreshable
import validation3.NoParams
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.usecase.BaseLoginUseCase
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.profile.domain.SignInOrUpFlowCompletedUseCase
import ru.cynetro.petrovich.profile.domain.StoreProfileUseCase
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.events.MbAuthEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.Customer
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.CustomerIds
import ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor.model.GalvenorOperationBody

class LoginByPhoneAndPinCodeUseCase(
    private val authRepository: ProfileAuthService,
    private val verificationRepository: VerificationRepository,
    private val storeProfileUseCase: StoreProfileUseCase,
    private val signInScreenShownUseCase: SignInOrUpFlowCompletedUseCase,
    private val fetchProfileExtraDataAfterSignIn: Refreshable,
    private val analyticsManager: AnalyticsManager,
) : BaseLoginUseCase<LoginByPhoneAndPinCodeUseCase.Params, Profile>() {

    override suspend fun perform(params: Params) =
        verificationRepository.signInByPhone(params.phone, params.pinCode)

    override suspend fun recover() {
        authRepository.logout()
    }

    override suspend fun handleResult(profile: Profile): Profile {
        // The steps run one after another as suspending calls. If any of them throws, the later
        // steps and the return are skipped.
        storeProfileUseCase.execute(StoreProfileUseCase.Params(profile))
        signInScreenShownUseCase.execute(NoParams)
        fetchProfileExtraDataAfterSignIn.refresh()
        // The analytics customer carries the profile id turned into a string, plus the email,
        // phone and first name from the same profile.
        analyticsManager.trackEvent(
            MbAuthEvent(
                GalvenorOperationBody(
                    customer = Customer(
                        ids = CustomerIds(
                            petrovichruid = profile.id.toString(),
                        ),
                        email = profile.email,
                        mobilePhone = profile.phone,
                        firstName = profile.firstName,
                    ),
                )
            ),
        )
        // The same profile instance that came in is returned, with no changes.
        return profile
    }

    /**
     * pinCode is passed on as a raw String; no format check happens here.
     */
    data class Params(
        val phone: Phone,
        val pinCode: String,
    )
}
