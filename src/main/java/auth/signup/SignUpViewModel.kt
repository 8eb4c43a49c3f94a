/*
 * Drives the sign-up screen: signUp hands validation and registration to launchLoadData, and the
 * outcome reaches observers as a Result2 on events. The use cases, destinations and analytics
 * manager are injected through the constructor, and outDestinations is public.
 */
package auth.signup

import app.viewholder.SingleLiveEvent
import ru.cynetro.petrovich.auth.presentation.signup.validateFieldsAndSignUp
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.auth.domain.HandleSignUpSuccessUseCase
import ru.cynetro.petrovich.auth.domain.SignUpUseCase
import ru.cynetro.petrovich.auth.domain.ValidateSignUpFieldsUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import util.result.Result2

class SignUpViewModel(
    val validateFields: ValidateSignUpFieldsUseCase,
    val signUp: SignUpUseCase,
    val handleSignUpSuccessUseCase: HandleSignUpSuccessUseCase,
    val outDestinations: SignUpOutDestinations,
    private val analyticsManager: AnalyticsManager
) : BaseViewModel() {

    /**
     * Written only inside this class; events refers to this same instance.
     */
    private val mutableEvents: SingleLiveEvent<Result2<Unit>> = SingleLiveEvent()
    val events: SingleLiveEvent<Result2<Unit>> = mutableEvents

    /** The fields are checked, then the profile registered with the phone and the code it was sent. */
    fun signUp(firstName: String, email: String, isAgreeConfidentiality: Boolean, phone: Phone, pinCode: String) {
        // All five inputs are passed through unchanged, and the field checks happen inside
        // validateFieldsAndSignUp rather than here.
        launchLoadData(mutableEvents, true) { validateFieldsAndSignUp(firstName, email, isAgreeConfidentiality, phone, pinCode) }
    }
}
