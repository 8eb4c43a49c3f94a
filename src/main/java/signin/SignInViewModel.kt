/*
 * Holds the sign-in dependencies and exposes the sign-in outcome as a single live event.
 */
package signin

import app.di5.SignInUseCase
import app.format.PhoneParser
import app.validation.usecase.PhoneValidationUseCase
import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import util.result.Result2

internal class SignInViewModel(
    val phoneHelper: PhoneParser,
    val validatePhoneUseCase: PhoneValidationUseCase,
    val checkLoginExistsUseCase: SignInUseCase,
    private val inDestinations: ArchDestinations,
    val outDestinations: SignInOutDestinations
) : BaseViewModel() {

    /**
     * A sign-in outcome is wrapped in Result2, so the event can carry either SignInResultData or a
     * failure.
     */
    val mutableResult = SingleLiveEvent<Result2<SignInResultData>>()
    /**
     * Both properties refer to the same event object.
     */
    val result: SingleLiveEvent<Result2<SignInResultData>> = mutableResult


}
