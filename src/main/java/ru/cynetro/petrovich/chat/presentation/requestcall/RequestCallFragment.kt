/*
 * Drives a screen where the user requests a callback with a phone number, a first name and a
 * chosen call time. injectDependencies starts the profile load, and its result fills the two text
 * fields. bindViewModel observes four LiveData streams: profile loading, submit outcome, interval
 * loading and the selected interval. initViews wires the clicks and sizes the layout after first
 * draw. A picked interval comes back through a fragment result and is passed to
 * viewModel.selectInterval, and intervalSelectEvent then writes the formatted time into the call
 * time field.
 */
package ru.cynetro.petrovich.chat.presentation.requestcall

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.DateFormatters
import app.network.error.ServerError
import app.network.error.ValidationErrors
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import util.result.Result2
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.data.model.RequestCallInterval
import ru.cynetro.petrovich.chat.databinding.FragmentRequestCallBinding
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import requestcall.RequestCallViewModel
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import app.validation5.ValidationErrorNotifier

class RequestCallFragment : BaseFragment(R.layout.fragment_request_call) {

    private val viewModel by appViewModels<RequestCallViewModel>()

    private val binding by viewBinding(FragmentRequestCallBinding::bind)

    /**
     * Lazy, so the value is read once on first use; it becomes 0 if the fragment has no context at
     * that moment.
     */
    private val contentPaddingBottomAdditional by lazy {
        context?.resources?.getDimensionPixelSize(R.dimen.medium_margin) ?: 0
    }

    /**
     * Must be assigned before closeEvent delivers a ValidationErrors or a ServerError with
     * entries; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var validateErrorsHelper: ValidationErrorNotifier

    /**
     * Starts the profile load early, and its outcome arrives through requestCallResult; the retry
     * action in initViews calls the same method.
     */
    override fun injectDependencies() {
        viewModel.getProfileInfo()
    }

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands(this)

        observeLiveData(requestCallResult) {
            // The flipper only distinguishes loading from loaded content
            binding.stateViewFlipper.setStateFromResult(
                if (it is Result2.Loading) Result2.loading(Unit) else Result2.success(Unit)
            )
            if (it is Result2.Success) {
                // A Success is expected to carry non-null data; a null here throws
                // NullPointerException.
                val profile = it.data!!
                binding.editTextPhone.setText(profile.phone)
                binding.editTextFirstName.setText(profile.firstName)
            }
        }

        observeLiveData(closeEvent) {
            binding.buttonSend.applyResult(it)
            // Inside with, this is true only while the submit is loading, so the phone, name and
            // call time inputs are disabled for that time and enabled again for any other state.
            with(it is Result2.Loading) {
                binding.editTextPhone.isEnabled = !this
                binding.editTextFirstName.isEnabled = !this
                binding.viewCallTimeClickableArea.isEnabled = !this
            }
            if (it is Result2.Success) {
                viewModel.navigateBack()
            } else if (it is Result2.Error) {
                val error = it.error
                // Validation errors are split per field through the notifier, so each input layout
                // shows only its own message.
                if (error is ValidationErrors) {
                    with(validateErrorsHelper) {
                        notifyPhoneErrors(error) { errorText ->
                            binding.textInputLayoutPhone.setErrorIfChanged(errorText)
                        }
                        notifyFirstNameErrors(error) { errorText ->
                            binding.textInputLayoutFirstName.setErrorIfChanged(errorText)
                        }
                    }
                } else if (error is ServerError) {
                    // Server field errors are shown on the inputs only when the list has entries;
                    // an empty list, like any other error type, falls back to a snackbar.
                    if (error.errors.isNotEmpty()) {
                        with(validateErrorsHelper) {
                            notifyPhoneErrorsFromList(error.errors) { errorText -> binding.textInputLayoutPhone.setErrorIfChanged(errorText) }
                            notifyFirstNameErrorsFromList(error.errors) { errorText -> binding.textInputLayoutFirstName.setErrorIfChanged(errorText) }
                        }
                    } else {
                        showParsedErrorSnackbar(error)
                    }
                } else {
                    showParsedErrorSnackbar(error)
                }
            }
        }

        observeLiveData(intervalSelectEvent) {
            // Date and start time both come from startTime and end time from endTime, so an
            // interval spanning midnight still shows only the start date; a new DateFormatters is
            // built for each value.
            val from = DateFormatters().formatDate(it.startTime)
            val startTime = DateFormatters().formatTime(it.startTime)
            val endTime = DateFormatters().formatTime(it.endTime)
            binding.editTextCallTime.setText(getString(R.string.request_call_select_interval_date, from, startTime, endTime))
        }

        // The dialog is created once per bindViewModel call and shows or hides with callDataState.
        val loadingDialog = createLoadingDialog()
        observeLiveData(callDataState) {
            loadingDialog.handleResult(it)
            if (it is Result2.Success) {
                // The loaded interval data is handed to the selection screen; its choice comes
                // back through the fragment result listener below.
                viewModel.navigateToSelectCallInterval(it.data!!)
            } else if (it is Result2.Error) {
                showParsedErrorSnackbar(it.error)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        root.fitKeyboardInsetsWithPadding()
        toolbar.setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        stateViewFlipper.setRetryMethod {
            viewModel.getProfileInfo()
        }
        buttonSend.setOnClickListener { submitRequestCall() }

        textInputLayoutPhone.addErrorCleaner()
        textInputLayoutFirstName.addErrorCleaner()

        // The clickable area over the call time field takes the height of the phone field
        editTextPhone.doOnPreDraw { phoneView ->
            if (view != null) {
                // measure(0, 0) passes UNSPECIFIED for both sides, so measuredHeight is the view's
                // natural content height rather than its laid-out height.
                phoneView.measure(0, 0)
                viewCallTimeClickableArea.updateLayoutParams {
                    height = phoneView.measuredHeight
                }
                // The click listener is attached only after the first predraw, so taps on the area
                // before then do nothing.
                viewCallTimeClickableArea.setOnClickListener {
                    viewModel.getIntervals()
                }
            }
        }

        // Runs only when the host has a bottom navigation view, and waits for both it and the send
        // button to predraw.
        host?.getBottomNavigationView()?.let { bottomNavigation ->
            bottomNavigation.doOnPreDraw {
                if (view != null) {
                    buttonSend.doOnPreDraw { submitButton ->
                        if (view != null) {
                            submitButton.measure(0, 0)
                            val submitButtonHeight = submitButton.measuredHeight
                            val submitButtonMarginBottom = (submitButton.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                            // For example, a 48 px button with a 16 px bottom margin and a 16 px
                            // medium_margin gives 80 px of scroll padding, enough for the last
                            // field to scroll clear of the button.
                            val contentPaddingBottom = submitButtonHeight + submitButtonMarginBottom + contentPaddingBottomAdditional
                            scrollView.updatePadding(bottom = contentPaddingBottom)
                        }
                    }
                }
            }
        }

        // A missing key or a value that is not a RequestCallInterval gives null, which is ignored;
        // API 33 and later use the typed getParcelable, older versions cast the result.
        setFragmentResultListener("select_call_interval_request_key") { _, bundle ->
            val result = if (bundle.containsKey("select_call_interval_request_result")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("select_call_interval_request_result", RequestCallInterval::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("select_call_interval_request_result") as? RequestCallInterval
                }
            } else null
            if (result != null) {
                viewModel.selectInterval(result)
            }
        }
    }

    /**
     * Only the raw text of both fields is read here; checking it and sending the request are left
     * to the view model.
     */
    private fun submitRequestCall() {
        val phone = binding.editTextPhone.text.toString()
        val name = binding.editTextFirstName.text.toString()
        viewModel.validateFieldsAndRequestCall(phone, name)
    }
}
