/*
 * Collects a phone number and passes it, with the sign-in mode from the navigation arguments, to
 * the view model, whose result LiveData drives the screen. While that result is partial, the phone
 * field is disabled. On success, the screen navigates to SMS-code entry with the phone and mode
 * taken from the result. Failures become an error on the phone field or a snackbar.
 */
package ru.cynetro.petrovich.auth.presentation.signinbyemailorlogin.phoneinput

import android.os.Bundle
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.network.error.ServerError
import app.network.error.ValidationErrors
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import util.result.Result2
import ru.cynetro.petrovich.auth.R
import ru.cynetro.petrovich.auth.databinding.FragmentPhoneInputBinding
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.onDoneAction
import ru.cynetro.petrovich.profile.presentation.signin.SignInMode
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import app.validation5.ValidationErrorNotifier
import app.phoneinput.PhoneInputFragmentArgs
import app.phoneinput.PhoneInputViewModel
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands

class PhoneInputFragment : BaseFragment(R.layout.fragment_phone_input) {

    override fun getAnalyticsScreenName() = FbAmAnalyticScreenName.AUTH_PHONE_BINDING

    private val binding by viewBinding(FragmentPhoneInputBinding::bind)

    override fun hasVisibleParent(): Boolean = false

    override fun injectDependencies() {

    }

    /**
     * Read only when handling a failure result, so it must be assigned before one arrives or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    private val viewModel: PhoneInputViewModel by appViewModels()
    private val navArgs by navArgs<PhoneInputFragmentArgs>()
    /**
     * Lazy, so the string argument is first parsed when the phone is submitted. valueOf throws
     * IllegalArgumentException if the string matches no SignInMode constant name.
     */
    private val mode by lazy {
        SignInMode.valueOf(navArgs.mode)
    }
    /**
     * Lazy like sectionCode, and read only when building the navigation to the SMS-code screen.
     */
    private val productCode by lazy {
        navArgs.productCode
    }
    private val sectionCode by lazy {
        navArgs.sectionCode
    }

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        observeLiveData(viewModel.result) { result ->
            val isLoading = result is Result2.Partial
            // The button and the field are updated for every result, including partial ones,
            // before the early return below.
            with(binding) {
                statefulButton.applyResult(result)
                phoneInput.isEnabled = !isLoading
            }

            // Partial results stop here, so only terminal results reach the navigation and error
            // handling.
            if (isLoading) return@observeLiveData

            when (result) {
                is Result2.Success -> {
                    // A success carrying null data leaves the user on this screen, changing only
                    // the button state.
                    val data = result.data ?: return@observeLiveData
                    viewModel.navigate(
                        viewModel.outDestinations.openSmsCode(
                            signInMode = data.signInMode,
                            phone = data.phone,
                            productCode = productCode,
                            sectionCode = sectionCode
                        )
                    )
                }
                is Result2.Failure -> {
                    val trace = result.trace
                    // Validation errors are tracked and shown on the phone field. A ServerError
                    // goes to the field only when it lists errors. Any other trace goes to a
                    // snackbar.
                    when (trace) {
                        is ValidationErrors -> {
                            trackValidationError(trace)
                            validateErrorsHelper.notifyPhoneErrors(trace) { error ->
                                binding.textInputLayoutPhone.setErrorIfChanged(error)
                            }
                        }
                        is ServerError -> {
                            // An empty server error list falls back to the same snackbar used for
                            // unknown traces.
                            if (trace.errors.isNotEmpty()) {
                                validateErrorsHelper.notifyPhoneErrorsFromList(trace.errors) { error ->
                                    binding.textInputLayoutPhone.setErrorIfChanged(error)
                                }
                            } else {
                                showParsedErrorSnackbar(trace)
                            }
                        }
                        else -> showParsedErrorSnackbar(trace)
                    }
                }
                else -> {}
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            appBarLayout.fitTopInsetsWithPadding()
            // Back press is swallowed on this screen
            requireActivity().onBackPressedDispatcher.addCallback(this@PhoneInputFragment) {}
            textInputLayoutPhone.addErrorCleaner()

            // The keyboard Done action and both buttons share submitPhone, so a change there
            // affects all three triggers.
            phoneInput.onDoneAction {
                submitPhone()
            }

            statefulButton.setOnClickListener {
                submitPhone()
            }
            button.setOnClickListener {
                submitPhone()
            }
        }
    }

    private fun submitPhone() {
        // The raw field text is sent unchecked, and the view model's result carries any validation
        // errors.
        val phoneNumber = binding.phoneInput.text.toString()
        viewModel.validatePhoneAndSendSms(mode, phoneNumber)
    }
}
