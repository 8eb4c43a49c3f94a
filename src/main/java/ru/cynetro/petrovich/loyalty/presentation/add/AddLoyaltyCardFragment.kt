/*
 * Drives a screen where the user edits a loyalty card number, requests a PIN and confirms it.
 * initViews wires the masked card input, the PIN field and the buttons to the view model, and
 * bindViewModel reacts to its LiveData streams. timerText switches between the send-PIN button and
 * the PIN field. sendPincode, saveSuccess and cardAdded route server errors either onto the
 * matching input or into a snackbar. The pinSent flag links the sendPincode success branch to the
 * timer observer, and injectDependencies must hand the navigation card number to the view model
 * before init runs.
 */
package ru.cynetro.petrovich.loyalty.presentation.add

import dialog.AlertDialogBuilder
import android.os.Bundle
import android.text.InputFilter
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import args.AddLoyaltyCardFragmentArgs
import ui.dialog.LoadingDialog
import app.network.error.ServerError
import java.math.BigDecimal
import app.numeric.stringOrEmpty
import util.result.ErrorDetails
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.applyLoyaltyCardNumberMask
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.onTextChanged
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.commonui.extensions.showInfoSnackbarDefaults
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.databinding.FragmentAddLoyatyCardBinding
import app.ui.extensions.ErrorClearingTextWatcher
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import by.kirich1409.viewbindingdelegate.viewBinding

class AddLoyaltyCardFragment : BaseFragment(R.layout.fragment_add_loyaty_card) {

    private val binding by viewBinding(FragmentAddLoyatyCardBinding::bind)

    private val viewModel: AddLoyaltyCardViewModel by appViewModels()

    private val navArgs: AddLoyaltyCardFragmentArgs by navArgs()

    /**
     * Set to true only after a PIN request succeeds; once set, the PIN field stays visible even
     * after the timer text goes blank.
     */
    private var pinSent = false

    /**
     * Loaded lazily because requireContext() needs an attached fragment; the savedCardMatches
     * observer picks between the two drawables.
     */
    private val decorNotFilled by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_loyalty_add_card_header_not_filled)
    }

    private val decorFilled by lazy {
        ContextCompat.getDrawable(requireContext(), R.drawable.ic_loyalty_add_card_header_filled)
    }

    /**
     * A single instance is shared by the three loadable results, so each of them feeds the same
     * dialog through handleResult.
     */
    private val loadableResultDialog: LoadingDialog by lazy { LoadingDialog(requireContext()) }

    companion object {
        /**
         * Runs the action whenever this screen posts the "add_club_card_request_code" result,
         * which happens when closeDialog emits; the bundle is ignored.
         */
        fun setFragmentResultListener(fragment: Fragment, action: () -> Unit) {
            fragment.setFragmentResultListener("add_club_card_request_code") { _, _ ->
                action()
            }
        }
    }

    override fun injectDependencies() {
        // Assigned before init() is called, so whatever init reads from savedCardNumber is already
        // set; the mask callback also compares against it.
        viewModel.savedCardNumber = navArgs.cardNumber
        viewModel.init()
    }

    fun isBottomNavigationVisible(): Boolean = false

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands()

        // Non-blank text shows the timer line and the PIN field and hides the send button. Blank
        // text shows the button and clears the typed PIN, and it keeps the PIN field visible only
        // if pinSent is true.
        observeLiveData(timerText) { text ->
            binding.run {
                textViewTimerValue.text = getString(R.string.add_loyalty_card_subtitle_phone, text.stringOrEmpty())
                textViewTimerValue.isVisible = !text.isNullOrBlank()
                textInputLayoutPincode.isVisible = !text.isNullOrBlank() || pinSent
                buttonSendPincode.isVisible = text.isNullOrBlank()
                if (text.isNullOrBlank()) textInputEditTextPincode.setText("")
            }
        }

        observeLiveData(saveSuccess) { result ->
            loadableResultDialog.handleResult(result)
            // The PIN confirmed the card: back to where it was opened
            if (result is LoadableResult.Success) {
                navigateBack()
            }
            if (result is LoadableResult.Failure) {
                val error = result.error
                // Each detail whose field belongs to PIN_CODE marks the PIN input, and every other
                // detail gets its own snackbar, so one response can produce both.
                if (error is ServerError && error.errors.isNotEmpty()) {
                    error.errors.forEach { details ->
                        val errorText = details.title
                        if (details.field in ValidatedFields.PIN_CODE.fields) {
                            binding.run {
                                // A blank error only highlights the field; the text is shown below it
                                textInputLayoutPincode.error = " "
                                textViewPincodeError.text = errorText
                                textViewPincodeError.show()
                            }
                        } else {
                            showErrorSnackbar(errorText)
                        }
                    }
                } else {
                    showParsedErrorSnackbar(error)
                }
            }
        }

        observeLiveData(sendPincode) { result ->
            loadableResultDialog.handleResult(result)
            if (result is LoadableResult.Success) {
                // A null argument is the success case; the failure branch below passes the lock
                // end taken from the server instead.
                startTimer(null)
                binding.textInputEditTextPincode.requestFocus()
                pinSent = true
            }
            if (result is LoadableResult.Failure) {
                val error = result.error
                var message: String? = null
                if (error is ServerError) {
                    if (!error.data.isNullOrEmpty()) {
                        val data = error.data
                        if (data != null) {
                            // The server tells when the pincode lock ends; the timer restarts from it
                            val seconds = data.getOrDefault(ValidatedFields.LOCK_UNTIL_TS.fields[0], null).toString()
                            val lockUntilTsSec = (try {
                                BigDecimal(seconds).toLong()
                            } catch (nfe: NumberFormatException) {
                                null
                            })
                            viewModel.startTimer(lockUntilTsSec)
                            message = error.message
                        }
                    } else if (error.errors.isNotEmpty()) {
                        showCardNumberErrors(error.errors)
                    } else {
                        message = error.message
                    }
                } else {
                    message = error.message
                }

                // message stays null on the showCardNumberErrors branch, so that path never adds a
                // second snackbar.
                if (message != null) {
                    showErrorSnackbar(message)
                }
            }
        }

        observeLiveData(cardAdded) { result ->
            loadableResultDialog.handleResult(result)
            if (result is LoadableResult.Success) {
                // After the card is added, Yes requests a PIN through the same call as the send
                // button, while No only shows the linked-card snackbar.
                AlertDialogBuilder(requireContext())
                    .setTitle(R.string.add_loyalty_card_link_dialog_title)
                    .setMessage(R.string.add_loyalty_card_link_dialog_subtitle)
                    .setNegativeButton(R.string.add_loyalty_card_link_dialog_btn_not) { _, _ ->
                        showInfoSnackbarDefaults(getString(R.string.action_payment_linked_card_success))
                    }
                    .setPositiveButton(R.string.add_loyalty_card_link_dialog_btn_yes) { _, _ ->
                        viewModel.onSendPincodeClicked()
                    }
                    .create()
                    .show()
            }
            if (result is LoadableResult.Failure) {
                val error = result.error
                if (error is ServerError && error.errors.isNotEmpty()) {
                    showCardNumberErrors(error.errors)
                } else {
                    showParsedErrorSnackbar(error)
                }
            }
        }

        observeLiveData(clearVisible) { error ->
            binding.run {
                // true puts the sign_up_error text on the card number layout, and false puts the
                // default message there instead.
                val errorResId = if (error) R.string.sign_up_error else R.string.sign_up_default_message
                textInputLayoutCardNumber.setErrorIfChanged(textInputLayoutCardNumber.context.getString(errorResId))
            }
        }

        // The emitted value is ignored; every emission shows the same linked-card snackbar.
        observeLiveData(errorMessage) {
            showInfoSnackbarDefaults(getString(R.string.action_payment_linked_card_success))
        }

        observeLiveData(cardChanged) { changed ->
            binding.buttonSave.isVisible = changed
        }

        observeLiveData(closeDialog) {
            setFragmentResult("add_club_card_request_code", bundleOf())
        }

        observeLiveData(errorRes) {
            if (it is LoadableResult.Success) {
                // A Success result carries the maximum PIN length used for the length filter; the
                // !! throws if that data is null.
                binding.textInputEditTextPincode.filters = arrayOf(InputFilter.LengthFilter(it.data!!))
            }
        }

        observeLiveData(savedCardMatches) { isChecked ->
            binding.apply {
                // A green header and the filled icon appear only while the typed number equals
                // savedCardNumber.
                val bgColor = if (isChecked) R.color.green_link_good else R.color.gray_bold
                headerContainer.backgroundTintList = ContextCompat.getColorStateList(requireContext(), bgColor)
                avatarImage.setImageDrawable(if (isChecked) decorFilled else decorNotFilled)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        root.fitTopInsetsWithPadding()
        // Back goes through the view model, whose navigation commands are collected by
        // observeNavigationCommands.
        toolbar.setNavigationOnClickListener { viewModel.navigateBack() }
        headerContainer.clipToOutline = true

        textInputLayoutCardNumber.editText?.addTextChangedListener(ErrorClearingTextWatcher(textInputLayoutCardNumber))

        // Each masked change stores the number and sets two opposite flags. For example, with
        // saved "123" and typed "123", matches is true and changed is false, so Save is hidden;
        // typing "124" flips both flags.
        nameInput.applyLoyaltyCardNumberMask { cardNumber ->
            with(viewModel) {
                this.cardNumber = cardNumber
                mutableSavedCardMatches.value = cardNumber == savedCardNumber
                mutableCardChanged.value = this.cardNumber != savedCardNumber
            }
        }

        buttonSendPincode.setOnClickListener { viewModel.onSendPincodeClicked() }

        textInputLayoutPincode.addErrorCleaner()

        // Every edit is passed to checkPincode and hides the server PIN error text set by the
        // saveSuccess observer.
        textInputEditTextPincode.onTextChanged { pincode ->
            viewModel.checkPincode(pincode)
            textViewPincodeError.hide()
        }

        buttonSave.setOnClickListener { viewModel.onSaveClicked() }
    }

    /**
     * Errors for LOYALTY_CARD_NUMBER fields go to the card input, so when there are several, the
     * last one stays there; every other error gets its own snackbar.
     */
    private fun showCardNumberErrors(errors: List<ErrorDetails>) {
        errors.forEach { error ->
            error.run {
                val errorText = title
                when {
                    field in ValidatedFields.LOYALTY_CARD_NUMBER.fields ->
                        binding.textInputLayoutCardNumber.setErrorIfChanged(errorText)

                    else -> showErrorSnackbar(errorText)
                }
            }
        }
    }
}
