/*
 * Decides where the app goes after a pin code is verified, first running the side effects that the
 * verification target needs. The REG and AUTH targets both call logInUseCase before anything else.
 * REG then signs up only in CART mode, and AUTH also logs in with the phone and pin code.
 * EDIT_PHONE updates the profile unless the mode is also EDIT_PHONE. The verification mode then
 * picks one Result value for the caller to navigate by.
 */
package ru.cynetro.petrovich.verification.domain

import login.LogInUseCase
import ru.cynetro.petrovich.auth.domain.SignUpUseCase
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.usecase.UseCaseUnary
import ru.cynetro.petrovich.profile.domain.UpdateProfileUseCase
import ru.cynetro.petrovich.verification.data.model.VerificationTarget
import ru.cynetro.petrovich.verification.presentation.verification.VerificationMode
import validation3.NoParams

class HandleValidatePinCodeSuccessUseCase(
    private val loginByPhoneAndPinCodeUseCase: LoginByPhoneAndPinCodeUseCase,
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val logInUseCase: LogInUseCase,
    private val signUpUseCase: SignUpUseCase,
) : UseCaseUnary<HandleValidatePinCodeSuccessUseCase.Params, HandleValidatePinCodeSuccessUseCase.Result>() {

    /**
     * Each nested use case suspends in turn, and an exception from any of them propagates so that
     * no Result is returned.
     */
    override suspend fun execute(params: Params): Result {
        return when (params.verificationTarget) {
            VerificationTarget.REG -> {
                logInUseCase.execute(NoParams)

                // Only CART completes sign-up here and goes to DASHBOARD. Every other mode,
                // including null, returns SIGN_UP without calling signUpUseCase.
                when (params.verificationMode) {
                    VerificationMode.CART -> {
                        signUpUseCase.execute(
                            SignUpUseCase.Params(
                                firstName = params.firsName,
                                email = params.email,
                                phone = params.phone,
                                pinCode = params.pinCode
                            )
                        )

                        Result.DASHBOARD
                    }
                    null -> Result.SIGN_UP
                    else -> Result.SIGN_UP
                }
            }
            VerificationTarget.AUTH -> {
                logInUseCase.execute(NoParams)

                loginByPhoneAndPinCodeUseCase.execute(
                    LoginByPhoneAndPinCodeUseCase.Params(
                        pinCode = params.pinCode,
                        phone = params.phone
                    )
                )

                // This when has no else branch and covers null, so adding a VerificationMode
                // constant breaks compilation until it is handled here.
                when (params.verificationMode) {
                    VerificationMode.START_FLOW -> Result.DASHBOARD
                    null -> Result.PROFILE_WITH_STACK_DASHBOARD
                    VerificationMode.NOT_AUTHORIZED_PROFILE -> Result.PROFILE_WITH_STACK_DASHBOARD
                    VerificationMode.CART -> Result.CART_WITH_STACK_DASHBOARD
                    VerificationMode.ADD_TO_ESTIMATE -> Result.PRODUCT_WITH_STACK_DASHBOARD
                    VerificationMode.ESTIMATES -> Result.ESTIMATES
                    // This throws IllegalStateException only after both login calls above have
                    // already run.
                    VerificationMode.EDIT_PHONE -> error("HandleInputFullPinCodeUseCase mode EDIT_PHONE cannot be with target AUTH")
                }
            }
            VerificationTarget.EDIT_PHONE -> {
                // In EDIT_PHONE mode the profile is not updated here, and the caller receives
                // CHANGE_PROFILE_PHONE instead.
                if (params.verificationMode != VerificationMode.EDIT_PHONE) {
                    // Only phone and pin code are set; the other profile fields keep their defaults
                    updateProfileUseCase.execute(
                        UpdateProfileUseCase.Params(
                            phone = params.phone,
                            pinCode = params.pinCode
                        )
                    )
                }

                when (params.verificationMode) {
                    VerificationMode.START_FLOW -> Result.DASHBOARD
                    VerificationMode.NOT_AUTHORIZED_PROFILE -> Result.PROFILE_WITH_STACK_DASHBOARD
                    VerificationMode.CART -> Result.CART_WITH_STACK_DASHBOARD
                    VerificationMode.ADD_TO_ESTIMATE -> Result.PRODUCT_WITH_STACK_DASHBOARD
                    null -> Result.PROFILE_WITH_STACK_DASHBOARD
                    VerificationMode.EDIT_PHONE -> Result.CHANGE_PROFILE_PHONE
                    VerificationMode.ESTIMATES -> Result.ESTIMATES
                }
            }
        }
    }

    /**
     * Only the REG target with CART mode reads firsName and email. The other paths use only mode,
     * target, phone and pin code.
     */
    data class Params(
        val verificationMode: VerificationMode?,
        val verificationTarget: VerificationTarget,
        val firsName: String,
        val email: String,
        val phone: Phone,
        val pinCode: String
    )


    /**
     * Only the REG target produces SIGN_UP.
     */
    enum class Result {
        SIGN_UP,
        DASHBOARD,
        PROFILE_WITH_STACK_DASHBOARD,
        CHANGE_PROFILE_PHONE,
        PRODUCT_WITH_STACK_DASHBOARD,
        CART_WITH_STACK_DASHBOARD,
        ESTIMATES
    }
}
