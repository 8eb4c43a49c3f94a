/*
 * A bottom sheet for entering a club card PIN. At start it asks the view model to run a 60-second
 * countdown and to load the PIN length, then renders four LiveData streams. The timer text decides
 * whether the countdown label or the send button is visible. The closeScreenEventLiveData stream
 * restarts the timer from a server lock timestamp or shows an error. The resendCodeEventLiveData
 * stream places field errors and, on success, reports the confirmation and closes the sheet. Edits
 * go to checkPincode and the button to sendPincode.
 */
package ru.cynetro.petrovich.loyalty.presentation.pincode

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.network.error.ServerError
import app.numeric.stringOrEmpty
import app.ui.extensions.addErrorCleaner
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.onTextChanged
import ru.cynetro.petrovich.commonui.extensions.setVisible
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarInDialog
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.databinding.FragmentClubCardPincodeBinding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.profile.FbAmProfileBonusCardPinConfirmedEvent
import ui.dialog.LoadingDialog
import util.result.Result2 as Result

class ClubCardPincodeFragment : BaseBottomSheetDialogFragment(R.layout.fragment_club_card_pincode) {

    private val binding by dialogViewBinding(FragmentClubCardPincodeBinding::bind)
    private val viewModel by viewModels<ClubCardPincodeViewModel>(
        extrasProducer = { requireActivity().defaultViewModelCreationExtras }
    ) { viewModelFactory }
    /**
     * Created on first use, so requireContext is only reached once the fragment is attached; both
     * result streams hand every result to it, not just failures.
     */
    private val loadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Runs once the arguments are processed, before any observer fires, so the countdown and
     * length request are already under way when rendering starts.
     */
    override fun initArguments() {
        with(viewModel) {
            startTimer(SMS_TIMER_SECONDS)
            getCardConfirmPinCodeLength()
        }
    }

    override fun onContainerViewReady(containerView: View) {
        super.onContainerViewReady(containerView)
        containerView.fitKeyboardInsetsWithPadding()
    }

    override fun observeViewModel() {
        with(viewModel) {
            observeNavigationCommands(this)
            // A non-blank text such as a remaining time shows the label and hides the button; null
            // or blank swaps them, so sending is only offered with no countdown running.
            // stringOrEmpty keeps a null out of the format string.
            observeData(timerTextLiveData) { timerText ->
                binding.textViewTimer.text = getString(R.string.club_card_pincode_timer, stringOrEmpty(timerText))
                binding.textViewTimer.setVisible(timerText.isNullOrBlank().not())
                binding.buttonSendPin.setVisible(timerText.isNullOrBlank())
            }

            observeData(closeScreenEventLiveData) { result ->
                loadingDialog.handleResult(result)

                if (result is Result.Failure) {
                    val errorMessage = when (val error = result.error) {
                        is ServerError -> {
                            // A non-empty data map means a lock. The value under the first
                            // LOCK_UNTIL_TS field name goes to startTimerUntil, or null if it is
                            // not a Long, and the early return suppresses the snackbar.
                            if (!error.data.isNullOrEmpty()) {
                                // Entry is locked on the server: count down until the given moment
                                error.data?.let { data ->
                                    val lockUntil: Long? = data[ValidatedFields.LOCK_UNTIL_TS.fields[0]] as? Long
                                    viewModel.startTimerUntil(lockUntil)
                                }
                                return@observeData
                            }

                            // With no lock data, the first field error's title wins over the
                            // general message; a null message leads to no snackbar at all.
                            if (error.errors.isNotEmpty()) error.errors[0].title
                            else error.message
                        }
                        else -> error.message
                    }

                    errorMessage?.let { message ->
                        showErrorSnackbarInDialog(message, rootView = binding.root)
                    }
                }

                if (result is Result.Success) {
                    // A success clears any lock countdown by passing null.
                    viewModel.startTimerUntil(null)
                }
            }

            observeData(resendCodeEventLiveData) { result ->
                loadingDialog.handleResult(result)

                if (result is Result.Failure) {
                    when (val error = result.error) {
                        is ServerError -> {
                            if (error.errors.isNotEmpty()) {
                                error.errors.forEach { fieldError ->
                                    val errorMessage = fieldError.title
                                    when {
                                        // A PIN field error sets a single-space error so the
                                        // layout shows its error state, while the readable text
                                        // goes to the separate label below. Every other field
                                        // error gets its own snackbar, so several errors produce
                                        // several snackbars.
                                        ValidatedFields.PIN_CODE.fields.contains(fieldError.field) -> {
                                            binding.textInputLayoutPin.error = " "
                                            binding.textViewPincodeError.text = errorMessage
                                            binding.textViewPincodeError.show()
                                        }
                                        else -> showErrorSnackbarInDialog(errorMessage, rootView = binding.root)
                                    }
                                }
                            } else {
                                showErrorSnackbarInDialog(error.snackbarMessage, rootView = binding.root)
                            }
                        }
                        else -> showErrorSnackbarInDialog(error.message, rootView = binding.root)
                    }
                }

                // The fragment result under "enter_pin_request_code" carries an empty bundle and
                // is posted before navigateBack, so the listener receives it as the sheet closes.
                if (result is Result.Success) {
                    analyticsManager.trackEvent(FbAmProfileBonusCardPinConfirmedEvent())
                    setFragmentResult("enter_pin_request_code", bundleOf())
                    navigateBack()
                }
            }

            observeData(timerSecondsEventLiveData) { result ->
                when (result) {
                    is Result.Partial -> return@observeData
                    is Result.Failure -> return@observeData
                    is Result.Success -> {
                        // The success value is used as the digit count. With 4, the hint is the
                        // digit-hint string repeated four times and input is capped at 4
                        // characters. A null value counts as 0, giving an empty hint and a
                        // zero-length filter. Assigning filters replaces any filters set earlier.
                        val sum = StringBuilder()
                        for (index in 1..(result.data ?: 0)) {
                            sum.append(getString(R.string.club_card_pincode_digit_hint))
                        }
                        binding.textInputEditTextPin.hint = sum.toString()
                        binding.textInputEditTextPin.filters = arrayOf(InputFilter.LengthFilter((result.data ?: 0)))
                    }
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        with(binding) {
            // Clips the card's children to the container's outline.
            cardContainer.clipToOutline = true

            textInputLayoutPin.addErrorCleaner()
            // Every edit goes to checkPincode and hides the separate PIN error label set by the
            // resend stream.
            textInputEditTextPin.onTextChanged { pincode ->
                viewModel.checkPincode(pincode)
                textViewPincodeError.hide()
            }
            buttonSendPin.setOnClickListener {
                viewModel.sendPincode()
            }
        }
    }

    internal companion object {
        /**
         * The countdown length passed to startTimer in initArguments.
         */
        const val SMS_TIMER_SECONDS = 60
    }
}
