package verification

import android.os.Bundle
import ru.cynetro.petrovich.commoncore.data.model.Phone

/** What the verification dialog hands back to the screen that opened it, under its request key. */
interface VerificationResult {
    val requestKey: String get() = "verification_request_code"

    fun verificationResultListener(callback: (Phone, String) -> Unit): Function2<String, Bundle, Unit>

    fun verificationSignUpResultListener(callback: (Throwable) -> Unit): Function2<String, Bundle, Unit>
}
