/*
 * Declares suspend operations for phone verification: sending a code for a target, checking a code
 * into ValidationPinCodeData, and signing in by phone and code to get a Profile.
 */
package session

import app.validation3.ValidationPinCodeData
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.profile.data.model.Profile
import ru.cynetro.petrovich.verification.data.model.VerificationTarget

interface VerificationRepository {

  suspend fun sendVerificationCode(target: VerificationTarget, phone: Phone)

  suspend fun signInByPhone(phone: Phone, code: String): Profile

  suspend fun checkVerificationCode(target: VerificationTarget, phone: Phone, code: String): ValidationPinCodeData
}
