/*
 * Holds the verification view model's collaborators and outgoing state. Use cases, configs, the
 * analytics manager and the out-destinations all come in through the constructor. Mutable state is
 * a nullable timer job, a coupon-flow flag and the pin code string. Eleven SingleLiveEvent
 * channels each pair a private field with a public val, and a shared constant set groups four
 * validation results.
 */
package verification.ui

import app.usecases.SuspendingParamsAction
import app.viewholder.SingleLiveEvent
import domain.verification.AuthConfig
import domain.verification.BuyCouponConfig
import job.TimerJob
import ru.cynetro.petrovich.auth.domain.SignUpUseCase
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.subfeatureanalitics.AnalyticsManager
import ru.cynetro.petrovich.verification.domain.BuyCouponUseCase
import ru.cynetro.petrovich.verification.domain.HandleSignUpAfterVerificationUseCase
import ru.cynetro.petrovich.verification.domain.HandleValidatePinCodeSuccessUseCase
import ru.cynetro.petrovich.verification.domain.SendPinCodeForCouponsUseCase
import ru.cynetro.petrovich.verification.domain.SendPinCodeUseCase
import ru.cynetro.petrovich.verification.domain.ValidatePinCodeUseCase
import util.result.Result2

class VerificationViewModel(
    val sendPinCodeUseCase: SendPinCodeUseCase,
    val sendPinCodeForCouponsUseCase: SendPinCodeForCouponsUseCase,
    val buyCouponUseCase: BuyCouponUseCase,
    val validatePinCodeUseCase: ValidatePinCodeUseCase,
    val handleValidatePinCodeSuccessUseCase: HandleValidatePinCodeSuccessUseCase,
    val outDestinations: VerificationOutDestinations,
    val getAuthSmsCodeLengthUseCase: AuthConfig,
    val getBuyCouponSmsCodeLengthUseCase: BuyCouponConfig,
    val logInUseCase: SuspendingParamsAction,
    val analyticsManager: AnalyticsManager,
    val signUpUseCase: SignUpUseCase,
    val handleSignUpAfterVerificationUseCase: HandleSignUpAfterVerificationUseCase
) : BaseViewModel() {

    /**
     * Starts as null, so any use of the timer must handle the case where none has been assigned.
     */
    var pinCodeTimer: TimerJob? = null
    var isCouponFlow = false

    /**
     * Each public val below is assigned its private field directly, so both names refer to the
     * same object with the same SingleLiveEvent type.
     */
    private val _smsCodeLength = SingleLiveEvent<Result2<Int>>()
    val smsCodeLength = _smsCodeLength
    private val _codeSent = SingleLiveEvent<Result2<Unit>>()
    val codeSent = _codeSent
    private val _codeError = SingleLiveEvent<Result2<Unit>>()
    val codeError = _codeError
    private val _couponMessage = SingleLiveEvent<Result2<String>>()
    val couponMessage = _couponMessage
    private val _navigateBack = SingleLiveEvent<Result2<Unit>>()
    val navigateBack = _navigateBack
    /**
     * Carries a Result2 wrapping one HandleValidatePinCodeSuccessUseCase.Result, the same type
     * that REGISTER_USER_RESULTS groups.
     */
    private val _validateResult = SingleLiveEvent<Result2<HandleValidatePinCodeSuccessUseCase.Result>>()
    val validateResult = _validateResult
    /**
     * Unlike the seven Result2 events, signUpData, loading, errorText and showDialog carry plain
     * values with no Result2 wrapper.
     */
    private val _signUpData = SingleLiveEvent<PhoneWithPinCode>()
    val signUpData = _signUpData
    private val _loading = SingleLiveEvent<Unit>()
    val loading = _loading
    private val _errorText = SingleLiveEvent<String>()
    val errorText = _errorText
    private val _showDialog = SingleLiveEvent<Unit>()
    val showDialog = _showDialog
    private val _openScreen = SingleLiveEvent<Result2<Unit>>()
    val openScreen = _openScreen
    var pinCode = ""

    companion object {
        /**
         * A Set of four Result values, so membership can be tested with in or contains. Because it
         * sits in the companion, every instance shares it.
         */
        val REGISTER_USER_RESULTS = setOf(
            HandleValidatePinCodeSuccessUseCase.Result.DASHBOARD,
            HandleValidatePinCodeSuccessUseCase.Result.PROFILE_WITH_STACK_DASHBOARD,
            HandleValidatePinCodeSuccessUseCase.Result.PRODUCT_WITH_STACK_DASHBOARD,
            HandleValidatePinCodeSuccessUseCase.Result.CART_WITH_STACK_DASHBOARD
        )
    }
}
