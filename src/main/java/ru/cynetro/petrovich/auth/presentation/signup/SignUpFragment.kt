/*
 * Collects a first name, an email and the agreement tick, and sends them with the phone and pin
 * code from the navigation arguments to the view model's sign-up. Each result on the view model's
 * events first updates the submit button and is then routed. Validation errors and field-level
 * server errors go to the error notifier with three field handlers, and other failures go to a
 * snackbar. On success a use case picks a destination from the screen's mode, and leave turns it
 * into a navigation command, which reaches the screen because bindViewModel observes the view
 * model's navigation commands.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.navigation.fragment.navArgs
import app.network.error.ServerError
import app.network.error.ValidationErrors
import app.ui.extensions.addErrorCleaner
import app.validation5.ValidationErrorNotifier
import auth.signup.SignUpFragmentArgs
import auth.signup.SignUpViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.auth.domain.HandleSignUpSuccessUseCase
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.presentation.profile.VerificationResultImpl
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import util.result.Result2

/**
 * Sign-up after the SMS code of a new phone: first name, email and the agreement; the profile is
 * registered with the phone and its code, and the screen leads on by its mode (written from its
 * injector, its binding factory, its error handlers and its view model).
 */
class SignUpFragment : BaseFragment(R.layout.fragment_sign_up) {

    val binding by viewBinding(SignUpFragmentSpecialViewBinding1())
    val viewModel by appViewModels<SignUpViewModel>()
    private val args by navArgs<SignUpFragmentArgs>()

    /**
     * Parsed on first read with the enum's valueOf, which throws IllegalArgumentException if
     * args.mode names no SignUpMode constant; the first read happens when sign-up succeeds.
     */
    val mode = lazy { SignUpMode.valueOf(args.mode) }
    /**
     * Built on first read, which is the submit click. countryCode goes through toInt, so "7" gives
     * 7 and a non-numeric value throws NumberFormatException.
     */
    val phone = lazy { Phone(args.countryCode.toInt(), args.nationalNumber, args.isoCode) }
    /**
     * Read only when leaving for the product destination, where this and the section code both go
     * to openProductWithStack.
     */
    val estimateId = lazy { args.productCode }
    val propertyCartId = lazy { args.sectionCode }

    /**
     * Both failure branches that carry field errors call this, so it must be assigned before the
     * first failure arrives; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var validateErrorsHelper: ValidationErrorNotifier
    lateinit var verificationResult: VerificationResultImpl

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.REGISTRATION
    override fun hasVisibleParent() = false

    override fun injectDependencies() {
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        appBar.fitTopInsetsWithPadding()
        firstInputLayout.addErrorCleaner()
        secondInputLayout.addErrorCleaner()
        // Any change of the tick, on or off, hides the box's error.
        checkBox.setOnCheckedChangeListener { _, _ -> checkBox.setErrorShown(false) }
        // The agreement text is wrapped in a SpannableStringBuilder so the link setup can add
        // spans to it before it is set on the label.
        label.text = SpannableStringBuilder(getString(R.string.sign_up_agreement)).also { SignUpFragmentOnSetupLayoutLink(label)(it) }
        statefulButton.setOnClickListener {
            // The second field's text is passed before the first. The phone is built here on the
            // first click, and the pin code is read straight from the arguments.
            viewModel.signUp(secondTextField.text.toString(), firstTextField.text.toString(), checkBox.isChecked, phone.value, args.pinCode)
        }
    }

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands(this)
        observeLiveData(events) {
            // Runs for every result, whatever its kind, before the branch below, so the button
            // follows each state even when nothing else reacts.
            binding.statefulButton.applyResult(it)
            // A ServerError with an empty errors list has nothing to place on fields, so it falls
            // back to the snackbar like any unknown error; results that are neither failure nor
            // success only update the button.
            when (it) {
                is Result2.Failure -> when (val error = it.error) {
                    is ValidationErrors -> {
                        // The error is tracked before the notifier marks the fields.
                        trackValidationError(error)
                        validateErrorsHelper.handleCompositeValidationError(error, SignUpFragmentHandleCompositeValidationError1(this@SignUpFragment),
                            SignUpFragmentHandleCompositeValidationError2(this@SignUpFragment), SignUpFragmentHandleCompositeValidationError3(this@SignUpFragment))
                    }
                    is ServerError -> if (error.errors.isEmpty()) showParsedErrorSnackbar(error) else validateErrorsHelper.handleApiError(error.errors,
                        SignUpFragmentHandleApiError1(this@SignUpFragment), SignUpFragmentHandleApiError2(this@SignUpFragment), SignUpFragmentHandleApiError3(this@SignUpFragment))
                    else -> showParsedErrorSnackbar(error)
                }
                is Result2.Success -> leave(handleSignUpSuccessUseCase.execute(HandleSignUpSuccessUseCase.Params(mode.value)))
                else -> {}
            }
        }
    }

    /**
     * The when is used as an expression, so each Result value needs a branch; a value added to the
     * use case's Result stops compilation here until it gets one.
     */
    private fun leave(result: HandleSignUpSuccessUseCase.Result) = with(viewModel) {
        navigate(when (result) {
            HandleSignUpSuccessUseCase.Result.DASHBOARD -> outDestinations.openDashboard()
            HandleSignUpSuccessUseCase.Result.PROFILE_WITH_STACK_DASHBOARD -> outDestinations.openProfileWithStack()
            // Only this destination takes the product and section codes, and this is where they
            // are read from the arguments.
            HandleSignUpSuccessUseCase.Result.PRODUCT_WITH_STACK_DASHBOARD -> outDestinations.openProductWithStack(estimateId.value, propertyCartId.value)
            HandleSignUpSuccessUseCase.Result.CART_WITH_STACK_DASHBOARD -> outDestinations.openCartWithStack()
            HandleSignUpSuccessUseCase.Result.ESTIMATES -> outDestinations.openEstimates()
        })
    }
}
