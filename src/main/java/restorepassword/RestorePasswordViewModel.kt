/*
 * Runs password restore for an email. The email is validated first, then the restore request is
 * sent, and the outcome is published through a single-shot event.
 */
package restorepassword

import app.validation.usecase.EmailValidationUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.auth.domain.RestorePasswordUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2
import app.network.error.ValidationErrors
import ru.cynetro.petrovich.commonmvvm.domain.ParsedErrorThrowable

class RestorePasswordViewModel(
    private val validateEmailUseCase: EmailValidationUseCase,
    private val restorePasswordUseCase: RestorePasswordUseCase
) : BaseViewModel() {

    private val _event = SingleLiveEvent<Result2<Unit>>()
    val event: SingleLiveEvent<Result2<Unit>> = _event

    /** Checks the email and asks the shop to send a new password to it. */
    fun validateEmailAndRestorePassword(email: String) {
        launchLoadData(_event, true) {
            // A non-null validation result is an error. Throwing it as ParsedErrorThrowable ends
            // the block before the restore request runs.
            validateEmailUseCase.execute(EmailValidationUseCase.Params(email)).result?.let {
                throw ParsedErrorThrowable(ValidationErrors(listOf(it)))
            }
            // Only the restore call gets the trimmed email; validation above sees the text as
            // entered.
            restorePasswordUseCase.execute(RestorePasswordUseCase.Params(email.trim()))
        }
    }
}
