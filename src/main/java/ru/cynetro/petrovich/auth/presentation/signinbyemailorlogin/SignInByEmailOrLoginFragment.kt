/*
 * Runs sign-in with an email or login and a password. The typed pair goes to the view model's
 * signIn, and the view model's profileResult drives the screen back: the button follows each
 * result, and the fields lock while it is partial. A failure made of validation errors puts each
 * message under its field, and any other failure shows a snackbar. A success goes to the success
 * use case with the returned phone and the screen's mode, and leave turns its answer into a
 * navigation. The mode and the product and section codes come from the navigation arguments and
 * are passed on to the screens that take them.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin

import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.network.error.ValidationErrors
import app.ui.extensions.addErrorCleaner
import app.validation5.ValidationErrorNotifier
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.auth.domain.HandleSignInByEmailOrLoginSuccessUseCase
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import signin.navigation.ActionSignInByEmailOrLoginFragmentToPhoneInputFragment
import signin.navigation.ActionSignInByEmailOrLoginFragmentToRestorePasswordFragment
import signin.navigation.ActionSignInByEmailOrLoginFragmentToSignInFragment
import signin.navigation.SignInByEmailOrLoginFragmentArgs
import signin.navigation.SignInByEmailOrLoginViewModel
import util.result.Result2

/**
 * Sign-in by email or login and password: the fields are checked, the profile signed in, and the
 * screen leads on by its mode (written from its injector, its binding factory, its observers and
 * its view model's sign-in).
 */
class SignInByEmailOrLoginFragment : BaseFragment(R.layout.fragment_sign_in_by_email_or_login) {

    val binding by viewBinding(FragmentBindingFactory())
    val viewModel by appViewModels<SignInByEmailOrLoginViewModel>()
    private val args by navArgs<SignInByEmailOrLoginFragmentArgs>()

    /**
     * Parsed on first use. A mode string that names no SignInMode constant makes valueOf throw
     * IllegalArgumentException.
     */
    val signInMode: SignInMode by lazy { SignInMode.valueOf(args.mode) }
    val productCode by lazy { args.productCode }
    val sectionCode by lazy { args.sectionCode }

    @Inject
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.AUTH_LOGIN
    override fun hasVisibleParent() = false

    override fun injectDependencies() {
    }

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands(this)
        observeLiveData(profileResult) {
            binding.statefulButton.applyResult(it)
            // Only a Partial result locks the inputs, so a Failure or a Success unlocks them again
            // and the user can correct the entry and resend.
            val isLoading = it is Result2.Partial
            binding.firstTextField.isEnabled = !isLoading
            binding.secondTextField.isEnabled = !isLoading
            if (it is Result2.Failure) {
                val err = it.error
                // Only ValidationErrors are split by field. Any other error becomes one snackbar,
                // and a null message shows as empty text.
                if (err is ValidationErrors) {
                    trackValidationError(err)
                    // Each field's error goes under its own input; the password's under the password.
                    err.errors.forEach { e ->
                        if (e.field == ValidatedFields.PASSWORD) PasswordErrorObserver(this@SignInByEmailOrLoginFragment)(e.message.orEmpty())
                        else EmailErrorObserver(this@SignInByEmailOrLoginFragment)(e.message.orEmpty())
                    }
                } else {
                    showParsedErrorSnackbar(err)
                }
            }
            // The use case gets the phone of the returned profile, or null when the success
            // carries no data, together with the screen's mode.
            if (it is Result2.Success) leave(handleSignInByLoginOrEmailSuccessUseCase.execute(
                HandleSignInByEmailOrLoginSuccessUseCase.Params(it.data?.phone, signInMode)))
        }
    }

    /**
     * The when must name every Result constant, so a new constant breaks compilation here until it
     * gets a branch. Only PHONE_INPUT is built in this class, with this screen's mode and codes.
     * The other branches come from outDestinations, and only the product branch takes the two
     * codes.
     */
    private fun leave(result: HandleSignInByEmailOrLoginSuccessUseCase.Result) = with(viewModel) {
        when (result) {
            HandleSignInByEmailOrLoginSuccessUseCase.Result.PHONE_INPUT -> navigate(NavigationCommand.DirectionsCommand(
                ActionSignInByEmailOrLoginFragmentToPhoneInputFragment(signInMode.name, productCode, sectionCode), null))
            HandleSignInByEmailOrLoginSuccessUseCase.Result.DASHBOARD -> navigate(outDestinations.actionToSignInFragment())
            HandleSignInByEmailOrLoginSuccessUseCase.Result.PROFILE_WITH_STACK_DASHBOARD -> navigate(outDestinations.actionToPhoneInputFragment())
            HandleSignInByEmailOrLoginSuccessUseCase.Result.PRODUCT_WITH_STACK_DASHBOARD -> navigate(outDestinations.actionToDashboard(productCode, sectionCode))
            HandleSignInByEmailOrLoginSuccessUseCase.Result.CART_WITH_STACK_DASHBOARD -> navigate(outDestinations.actionToRestorePasswordFragment())
            HandleSignInByEmailOrLoginSuccessUseCase.Result.ESTIMATES -> navigate(outDestinations.actionToProductFragment())
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        appBar.fitTopInsetsWithPadding()
        firstInputLayout.addErrorCleaner()
        secondInputLayout.addErrorCleaner()
        // The keyboard's done action on the second field and the stateful button both start the
        // same sign-in.
        secondTextField.onDoneAction { signIn() }
        statefulButton.setOnClickListener { signIn() }
        button.setOnClickListener { onForgotPasswordClick() }
        secondButton.setOnClickListener {
            // Back to the sign-in by phone in the same flow, this screen leaving the stack.
            viewModel.navigate(NavigationCommand.DirectionsCommand(
                ActionSignInByEmailOrLoginFragmentToSignInFragment(signInMode.name, productCode, sectionCode),
                NavOptions.Builder().setPopUpTo(R.id.signInByEmailOrLoginFragment, true).build()))
        }
    }

    /**
     * Both texts go as typed, with no trimming or checks here. Their errors come back through
     * profileResult.
     */
    private fun signIn() {
        viewModel.signIn(binding.firstTextField.text.toString(), binding.secondTextField.text.toString())
    }

    /** The restore-password screen, with what is typed as the email when it is one. */
    fun onForgotPasswordClick() {
        // Only text holding an @ is carried over. For example, "name@host" prefills the restore
        // screen, while "name" is sent as an empty string.
        val typed = binding.firstTextField.text.toString()
        viewModel.navigate(NavigationCommand.DirectionsCommand(
            ActionSignInByEmailOrLoginFragmentToRestorePasswordFragment(if (typed.contains("@")) typed else ""), null))
    }
}
