package auth.signup

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.auth.domain.HandleSignUpSuccessUseCase
import ru.cynetro.petrovich.auth.domain.SignUpUseCase
import ru.cynetro.petrovich.auth.domain.ValidateSignUpFieldsUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import util.result.Result2

class SignUpViewModel(
    private val validateSignUpFieldsUseCase: ValidateSignUpFieldsUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val handleSignUpSuccessUseCase: HandleSignUpSuccessUseCase,
    private val outDestinations: SignUpOutDestinations,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    private val mutableEvents: SingleLiveEvent<Result2<Unit>> = SingleLiveEvent()
    /**
     * This is the same instance as mutableEvents, so observers receive every Result2 posted to it.
     */
    val events: SingleLiveEvent<Result2<Unit>> = mutableEvents
}
