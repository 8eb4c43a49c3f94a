/*
 * Drives the phone step of sign-in. submitPhoneNumber sends the typed phone and the mode from the
 * navigation args to the view model, and bindViewModel reacts to the view model's result LiveData.
 * While that result is Partial, the phone field is disabled. A failure appears either on the phone
 * field or as a snackbar, and a success navigates onward with the returned data plus the product
 * and section codes from the args. The email button goes to the email-or-login screen instead and
 * removes this screen from the back stack.
 */
package ru.cynetro.petrovich.auth.presentation.signin

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.network.error.ServerError
import app.network.error.ValidationErrors
import javax.inject.Inject
import util.result.Result2
import ru.cynetro.petrovich.auth.R
import ru.cynetro.petrovich.auth.databinding.FragmentSignInBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import ru.cynetro.petrovich.subfeatureanalitics.analytics.appsflyer.events.AfAuthAppearEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import signin.ActionSignInFragmentToSignInByEmailOrLoginFragment
import signin.SignInFragmentArgs
import androidx.navigation.NavOptions
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import signin.SignInViewModel
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import app.validation5.ValidationErrorNotifier

class SignInFragment : BaseFragment(R.layout.fragment_sign_in) {

    private val binding by viewBinding(FragmentSignInBinding::bind)
    private val viewModel by appViewModels<SignInViewModel>()
    private val args by navArgs<SignInFragmentArgs>()

    /**
     * The mode is parsed on first use, not at creation. valueOf throws IllegalArgumentException if
     * args.mode does not exactly match a SignInMode constant name.
     */
    private val signInMode: SignInMode by lazy { SignInMode.valueOf(args.mode) }
    private val productCode by lazy { args.productCode }
    private val sectionCode by lazy { args.sectionCode }

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.AUTH_PHONE
    override fun hasVisibleParent() = false

    override fun injectDependencies() {
    }

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands(this)

        // Every emission, including Partial, reaches the button before any branching, so the
        // button's state follows each result.
        observeLiveData(result) {
            binding.statefulButton.applyResult(it)
            val isLoading = it is Result2.Partial
            binding.phoneInput.isEnabled = !isLoading

            if (!isLoading && it is Result2.Failure) {
                val err = it.error
                // Validation failures and server errors that carry field entries both land on the
                // phone field through setErrorIfChanged. Only other errors, or a ServerError with
                // an empty errors list, fall through to the snackbar.
                if (err is ValidationErrors) {
                    trackValidationError(err)
                    validateErrorsHelper.notifyPhoneErrors(
                        err,
                        {
                            binding.textInputLayoutPhone.setErrorIfChanged(it)
                        }
                    )
                } else if (err is ServerError && err.errors.isNotEmpty()) {
                    validateErrorsHelper.notifyPhoneErrorsFromList(
                        errors = err.errors,
                        {
                            binding.textInputLayoutPhone.setErrorIfChanged(it)
                        }
                    )
                } else {
                    showParsedErrorSnackbar(err)
                }
            }
            // Navigation uses the mode, phone and login-check result that the view model returned,
            // not this fragment's own signInMode.
            if (!isLoading && it is Result2.Success) {
                navigate(
                    outDestinations.openSignIn(
                        it.data!!.signInMode,
                        it.data!!.phone,
                        it.data!!.checkedLogin,
                        productCode,
                        sectionCode
                    )
                )
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        binding.appBarLayout.fitTopInsetsWithPadding()

        binding.textInputLayoutPhone.addErrorCleaner()
        // The keyboard done action and the button submit through the same path.
        binding.phoneInput.onDoneAction { submitPhoneNumber() }

        binding.statefulButton.setOnClickListener { submitPhoneNumber() }
        binding.button.setOnClickListener {
            FeedbackStarter.sendSupport(requireActivity())
        }
        binding.buttonEmail.setOnClickListener {
            // To the sign-in by email or login in the same flow, this screen leaving the stack.
            viewModel.navigate(NavigationCommand.DirectionsCommand(
                ActionSignInFragmentToSignInByEmailOrLoginFragment(signInMode.name, productCode, sectionCode),
                NavOptions.Builder().setPopUpTo(R.id.signInFragment, true).build()))
        }

        analyticsManager.trackEvent(AfAuthAppearEvent())
    }

    private fun submitPhoneNumber() {
        // Reading the lazy here is what first parses args.mode, so a mode that does not parse
        // fails on the first submit.
        val signInMode = signInMode
        val phone = binding.phoneInput.text.toString()
        viewModel.validatePhoneAndCheckLogin(signInMode, phone)
    }

    /**
     * This is field injection. It must be assigned before the first Failure result reaches
     * bindViewModel, because reading an unset lateinit throws.
     */
    @Inject
    lateinit var validateErrorsHelper: ValidationErrorNotifier
}
