/*
 * Drives the SMS code screen through its view model: each request goes through
 * viewModel.launchLoadData into a LiveData that bindViewModel observes. On start it loads the code
 * length, and it sends a code unless the previous screen already did or the fragment is being
 * restored; sending disables the resend button and restarts the resend timer. Each code the input
 * view reports goes either to the coupon purchase, answered on navigateBack, or to validation
 * followed by the success handler, answered on validateResult and turned into navigation by leave.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.format.PhoneFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.FragmentVerificationBinding
import job.TimerJob
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonnetwork.managers.TimestampHelper
import ru.cynetro.petrovich.verification.R
import ru.cynetro.petrovich.verification.data.model.VerificationTarget
import ru.cynetro.petrovich.verification.domain.HandleValidatePinCodeSuccessUseCase
import ru.cynetro.petrovich.verification.domain.SendPinCodeForCouponsUseCase
import ru.cynetro.petrovich.verification.domain.SendPinCodeUseCase
import ru.cynetro.petrovich.presentation.profile.VerificationResultImpl
import ru.cynetro.petrovich.verification.domain.ValidatePinCodeUseCase
import ru.cynetro.petrovich.verification.presentation.views.InputSmsCodeView
import util.result.Result2
import verification.ui.VerificationFragmentArgs

typealias VerificationViewModel = verification.ui.VerificationViewModel

/**
 * The SMS code screen: it sends the code to the phone of its arguments (unless the previous screen
 * did), checks the entered code with the server and then signs in, signs up or changes the phone,
 * as the target and mode say, and leads on to where that result belongs; or, for a coupon's purchase, the code
 * confirms the purchase and the screen goes back to the coupons.
 */
class VerificationFragment : BaseFragment(R.layout.fragment_verification) {

    val binding by viewBinding(FragmentVerificationBinding::bind)
    val viewModel by appViewModels<VerificationViewModel>()
    private val args by navArgs<VerificationFragmentArgs>()

    /**
     * Must be assigned before initViews runs outside the coupon flow, where it formats the phone
     * line; reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phoneFormatter: PhoneFormatter
    lateinit var timestampHelper: TimestampHelper

    /**
     * Built on first use; a countryCode that is not a decimal integer makes toInt throw
     * NumberFormatException.
     */
    private val phone by lazy { Phone(args.countryCode.toInt(), args.nationalNumber, args.isoCode) }
    /**
     * valueOf throws IllegalArgumentException for a name outside the enum, and so does the valueOf
     * on args.state below.
     */
    private val target by lazy { VerificationTarget.valueOf(args.target) }
    /**
     * Unlike target, an unknown or missing mode name gives null instead of throwing, and that null
     * is passed on to the success handler and to the sign-up destination.
     */
    private val mode by lazy { VerificationMode.entries.firstOrNull { it.name == args.mode } }
    private val isCouponFlow by lazy { VerificationState.valueOf(args.state) == VerificationState.LOYALTY_BUY_COUPON }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        binding.textViewPhone.text = if (isCouponFlow) getString(R.string.pin_input_buy_coupon_description)
            else getString(R.string.verification_code_sent_to, phoneFormatter.format(phone))
        binding.smsCodeView.setListener(object : InputSmsCodeView.SmsCodeListener {
            override fun onSmsCodeChanged(code: String) = checkCode(code)
        })
        binding.buttonResend.setOnClickListener { sendCode() }
        viewModel.isCouponFlow = isCouponFlow
        // The coupon purchase and the sign-in each have their own code length, which is applied to
        // the input view once smsCodeLength succeeds.
        viewModel.launchLoadData(viewModel.smsCodeLength, false) {
            if (isCouponFlow) viewModel.getBuyCouponSmsCodeLength() else viewModel.getAuthSmsCodeLength()
        }
        // Sends only on a fresh start; after recreation savedInstanceState is non-null, so a
        // rotation does not request a second code.
        if (savedInstanceState == null && !args.isSmsSentFromPreviousScreen) sendCode()
    }

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        // A failure, any other non-Success result, or a Success with null data leaves the input
        // view's length unchanged.
        observeLiveData(viewModel.smsCodeLength) { result ->
            (result as? Result2.Success)?.data?.let { binding.smsCodeView.smsCodeLength = it }
        }
        // Every result goes to SetStateFromResultAction1, and a Failure also shows its parsed
        // error.
        observeLiveData(viewModel.codeSent) { result ->
            SetStateFromResultAction1(this, result).invoke()
            if (result is Result2.Failure) showParsedErrorSnackbar(result.error)
        }
        // The code input is disabled while the result is Partial and enabled on any other result;
        // a Success hands its non-null data to leave.
        observeLiveData(viewModel.validateResult) { result ->
            binding.smsCodeView.setSmsCodeEnabled(result !is Result2.Partial)
            when (result) {
                is Result2.Failure -> HandleErrorAction(this, result.error.message.orEmpty()).invoke()
                is Result2.Success -> result.data?.let(::leave)
                else -> Unit
            }
        }
        // The coupon's purchase: done, the coupons screen hears of it under the verification's key
        observeLiveData(viewModel.navigateBack) { result ->
            binding.smsCodeView.setSmsCodeEnabled(result !is Result2.Partial)
            when (result) {
                is Result2.Failure -> HandleErrorAction(this, result.error.message.orEmpty()).invoke()
                is Result2.Success -> {
                    setFragmentResult(VerificationResultImpl().requestKey, bundleOf())
                    viewModel.navigateBack()
                }
                else -> Unit
            }
        }
        // Each errorText value is formatted into verification_resend_in and shown in the timer
        // text view.
        observeLiveData(viewModel.errorText) { binding.textViewTimer.text = getString(R.string.verification_resend_in, it) }
        // Any showDialog emission clears the timer text and re-enables the resend button that
        // sendCode disabled.
        observeLiveData(viewModel.showDialog) {
            binding.textViewTimer.text = ""
            binding.buttonResend.isEnabled = true
        }
    }

    private fun sendCode() {
        binding.buttonResend.isEnabled = false
        // The coupon flow sends a code for the coupon's name, and any other flow sends one for the
        // target and phone; the result lands in codeSent.
        viewModel.launchLoadData(viewModel.codeSent, true) {
            if (isCouponFlow) viewModel.sendPinCodeForCouponsUseCase.execute(SendPinCodeForCouponsUseCase.Params(args.couponName))
            else viewModel.sendPinCodeUseCase.execute(SendPinCodeUseCase.Params(target, phone))
        }
        // The replaced timer's job is cancelled first, so a resend starts the countdown again from
        // RESEND_SECONDS.
        viewModel.pinCodeTimer?.job?.cancel()
        viewModel.pinCodeTimer = TimerJob(viewModel.viewModelScope.launch {
            viewModel.startOrRestartResendSmsTimer(RESEND_SECONDS)
        })
    }

    private fun checkCode(code: String) {
        // Kept on the view model so that leave can pass it to sign-up or back to the phone change.
        viewModel.pinCode = code
        if (isCouponFlow) {
            // The purchase reports through navigateBack rather than validateResult, and the return
            // skips validation.
            viewModel.launchLoadData(viewModel.navigateBack, true) {
                viewModel.buyCoupon(args.couponId, args.selectedCouponCount, code, args.couponName)
            }
            return
        }
        viewModel.launchLoadData(viewModel.validateResult, true) {
            // Validation runs first, and the success handler only once that call returns; the
            // handler's Result is the block's value.
            viewModel.validatePinCodeUseCase.execute(ValidatePinCodeUseCase.Params(target, phone, code))
            viewModel.handleValidatePinCodeSuccessUseCase.execute(
                HandleValidatePinCodeSuccessUseCase.Params(mode, target, args.firstName, args.email, phone, code)
            )
        }
    }

    /**
     * Maps each handler result to one destination of viewModel.outDestinations; sign-up carries
     * the phone and the entered code onward.
     */
    private fun leave(result: HandleValidatePinCodeSuccessUseCase.Result) = with(viewModel.outDestinations) {
        when (result) {
            HandleValidatePinCodeSuccessUseCase.Result.DASHBOARD -> viewModel.navigate(toDashboard())
            HandleValidatePinCodeSuccessUseCase.Result.PROFILE_WITH_STACK_DASHBOARD -> viewModel.navigate(toProfile())
            HandleValidatePinCodeSuccessUseCase.Result.CART_WITH_STACK_DASHBOARD -> viewModel.navigate(toCart())
            HandleValidatePinCodeSuccessUseCase.Result.PRODUCT_WITH_STACK_DASHBOARD -> viewModel.navigate(toEstimates(args.productCode, args.sectionCode))
            HandleValidatePinCodeSuccessUseCase.Result.ESTIMATES -> viewModel.navigate(toProduct())
            HandleValidatePinCodeSuccessUseCase.Result.SIGN_UP ->
                viewModel.navigate(toVerification(mode, phone, viewModel.pinCode, args.productCode, args.sectionCode))
            HandleValidatePinCodeSuccessUseCase.Result.CHANGE_PROFILE_PHONE -> {
                // The confirmed phone and its code go back to the phone's change.
                setFragmentResult("verification_request_code", bundleOf("key_phone" to phone, "key_pin_code" to viewModel.pinCode))
                viewModel.navigateBack()
            }
        }
    }

    companion object {
        /** Seconds until another code may be requested. */
        const val RESEND_SECONDS = 60
    }
}
