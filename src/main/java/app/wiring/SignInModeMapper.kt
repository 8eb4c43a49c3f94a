/*
 * Maps each sign-in mode one-to-one onto the verification mode of the same name.
 */
package app.wiring

import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import ru.cynetro.petrovich.verification.presentation.verification.VerificationMode

object SignInModeMapper {
    /**
     * Lets Java callers use SignInModeMapper.toVerificationMode(mode).
     */
    @JvmStatic
    fun SignInMode.toVerificationMode(): VerificationMode = when (this) {
        SignInMode.START_FLOW -> VerificationMode.START_FLOW
        SignInMode.NOT_AUTHORIZED_PROFILE -> VerificationMode.NOT_AUTHORIZED_PROFILE
        SignInMode.ADD_TO_ESTIMATE -> VerificationMode.ADD_TO_ESTIMATE
        SignInMode.CART -> VerificationMode.CART
        SignInMode.ESTIMATES -> VerificationMode.ESTIMATES
    }
}
