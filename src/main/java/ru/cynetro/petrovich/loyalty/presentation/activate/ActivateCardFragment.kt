/*
 * Shows a loyalty card activation form and sends what the user typed to
 * CardActivationViewModel.validate as one ActivateCardInput. The view model's result LiveData is
 * the only path back: every result goes through the loading dialog first. Failures are then turned
 * into inline errors on the matching input layout or the agreement checkbox, and any other failure
 * becomes a snackbar. initViews sets up input masks, error cleaners, checkbox toggles and two
 * spanned texts whose links navigate through the view model. phoneHelper is lateinit and is read
 * in the submit click handler, so it must be assigned before the button is tapped.
 */
package ru.cynetro.petrovich.loyalty.presentation.activate

import android.os.Bundle
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cardactivation.CardActivationViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import ui.dialog.LoadingDialog
import app.network.error.ServerError
import app.network.error.ValidationErrors
import app.format.PhoneParser
import app.loyalty2.CodeMaskSlots
import app.loyalty2.DateMaskSlots
import cardform.ActivateCardInput
import app.numeric.stripNonNumeric
import util.result.Result2 as Result
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.*
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.databinding.FragmentActivateCardBinding
import ru.tinkoff.decoro.MaskImpl
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.appendClickableSpan
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class ActivateCardFragment : BaseFragment(R.layout.fragment_activate_card) {

    private val binding by viewBinding(FragmentActivateCardBinding::bind)
    /**
     * Lazy, so the dialog is built from requireContext() on the first result, after the fragment
     * is attached, and then reused for every later result.
     */
    private val loadableResultDialog = lazy { LoadingDialog(requireContext()) }

    override fun injectDependencies() {
    }

    override fun hasVisibleParent(): Boolean = false
    private val viewModel: CardActivationViewModel by appViewModels()
    /**
     * Turns the raw phone text into the value stored in ActivateCardInput.phone.
     */
    lateinit var phoneHelper: PhoneParser

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)

        // Every emitted result, Partial and Success included, first goes to the dialog's
        // handleResult; only Failure needs more work here.
        observeLiveData(viewModel.result) { result: Result<*> ->
            loadableResultDialog.value.handleResult(result)

            when (result) {
                is Result.Partial -> {
                }
                is Result.Failure -> {
                    // The failure trace decides how errors are shown: ValidationErrors carry a
                    // typed field, ServerError carries a raw field name that has to be matched,
                    // and any other trace becomes one parsed snackbar.
                    when (val d = result.trace) {
                        is ValidationErrors -> {
                            with(this.binding) {
                                trackValidationError(d)

                                // Each error is written onto its own layout, so several fields can
                                // show errors at once. Errors whose field is not listed here are
                                // dropped without any message.
                                d.errors.forEach {
                                    when (it.field) {
                                        LOYALTY_CARD_NUMBER -> textInputLayoutCard.error = it.message
                                        PHONE -> textInputLayoutPhone.error = it.message
                                        BIRTH_DAY -> textInputLayoutBirthDate.error = it.message
                                        EMAIL -> textInputLayoutEmail.error = it.message
                                        PATRONYMIC_NAME -> textInputLayoutPatronymicName.error = it.message
                                        LAST_NAME -> textInputLayoutLastName.error = it.message
                                        FIRST_NAME -> textInputLayoutFirstName.error = it.message
                                        // The checkbox has no error text of its own, so both its
                                        // error state and the separate processing-data error label
                                        // are switched on.
                                        CHECK_BOX -> {
                                            agreementCheckBox.isErrorShown = true
                                            textViewPersonalDataProcessingError.isVisible = true
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }
                        is ServerError -> with(this.binding) {
                            // For server errors, it.field is checked against each group's fields
                            // collection in turn. The first group that contains it wins, so the
                            // order of these branches matters if a name belongs to more than one
                            // group.
                            if (d.errors.isNotEmpty()) {
                                d.errors.forEach {
                                    val msg = it.title
                                    when {
                                        LOYALTY_CARD_NUMBER.fields.contains(it.field) -> {
                                            textInputLayoutCard.error = msg
                                        }
                                        EMAIL.fields.contains(it.field) -> {
                                            textInputLayoutEmail.error = msg
                                        }
                                        PHONE.fields.contains(it.field) -> {
                                            textInputLayoutPhone.error = msg
                                        }
                                        FIRST_NAME.fields.contains(it.field) -> {
                                            textInputLayoutFirstName.error = msg
                                        }
                                        LAST_NAME.fields.contains(it.field) -> {
                                            textInputLayoutLastName.error = msg
                                        }
                                        PATRONYMIC_NAME.fields.contains(it.field) -> {
                                            textInputLayoutPatronymicName.error = msg
                                        }
                                        BIRTHDAY.fields.contains(it.field) -> {
                                            textInputLayoutBirthDate.error = msg
                                        }
                                        CHECK_BOX.fields.contains(it.field) -> {
                                            agreementCheckBox.isErrorShown = true
                                            textViewPersonalDataProcessingError.isVisible = true
                                        }
                                        else -> showErrorSnackbar(msg)
                                    }
                                }
                            } else {
                                // A ServerError with an empty errors list has nothing to attach to
                                // a field, so the whole error is parsed into one snackbar.
                                showParsedErrorSnackbar(d)
                            }
                        }
                        else -> {
                            showParsedErrorSnackbar(d)
                        }
                    }
                }
                is Result.Success<*> -> {
                }
            }
        }
    }

    override fun initViews(state: Bundle?) {
        with(binding) {
            // Pads the root for the keyboard so the lower fields and the submit button stay
            // reachable while typing.
            root.fitKeyboardInsetsWithPadding()

            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            binding.apply {
                textInputLayoutCard.addErrorCleaner()
                textInputLayoutEmail.addErrorCleaner()
                textInputLayoutPhone.addErrorCleaner()
                textInputLayoutLastName.addErrorCleaner()
                textInputLayoutFirstName.addErrorCleaner()
                textInputLayoutPatronymicName.addErrorCleaner()
                textInputLayoutBirthDate.addErrorCleaner()
                // Ticking or unticking the agreement hides the processing-data error label. It
                // uses INVISIBLE rather than GONE, so the label's space stays in the layout.
                agreementCheckBox.onChangeState = {
                    textViewPersonalDataProcessingError.isInvisible = true
                }
            }

            // Terminated masks stop input once every slot is filled, and they insert the mask's
            // fixed characters as the user types.
            MaskFormatWatcher(MaskImpl.createTerminated(CodeMaskSlots.slots)).installOn(binding.cardInput)
            MaskFormatWatcher(MaskImpl.createTerminated(DateMaskSlots.slots)).installOn(binding.birthDateInput)

            // LinkMovementMethod is needed for the ClickableSpan in the text to receive taps;
            // without it the link text would be inert.
            titleText.movementMethod = LinkMovementMethod.getInstance()
            titleText.text = createLinkSpannedString(
                R.string.activate_card_title,
                R.string.activate_card_agree_button,
                getString(R.string.app_acitvation_info_url)
            )

            // The whole row acts as the checkbox's touch target by flipping its checked state.
            agreementContainer.setOnClickListener {
                agreementCheckBox.isChecked = !agreementCheckBox.isChecked
            }
            optInContainer.setOnClickListener {
                optInCheckBox.isChecked = !optInCheckBox.isChecked
            }

            // submit button
            submitButton.setOnClickListener {
                // Every text field falls back to an empty string when its text is null. The card
                // number is reduced to digits, so masked text such as "1234 5678" is sent as
                // "12345678".
                viewModel.validate(
                    with(binding) {
                        ActivateCardInput(
                            cardNumber = cardInput.text?.toString().orEmpty().stripNonNumeric(),
                            email = emailInput.text?.toString().orEmpty(),
                            phone = phoneHelper.parse(phoneInput.text?.toString().orEmpty()),
                            firstName = firstNameInput.text?.toString().orEmpty(),
                            lastName = lastNameInput.text?.toString().orEmpty(),
                            patronymicName = patronymicNameInput.text?.toString().orEmpty(),
                            birthDate = birthDateInput.text?.toString().orEmpty(),
                            isPersonalDataCheckChecked = agreementCheckBox.isChecked,
                            isAdsCheckChecked = optInCheckBox.isChecked,
                        )
                    }
                )
            }

            // Same link setup as the title, but its link opens the help URL instead of the
            // activation info URL.
            errorText.movementMethod = LinkMovementMethod.getInstance()
            errorText.text = createLinkSpannedString(
                R.string.activate_card_error_button_first,
                R.string.activate_card_error_button_second,
                getString(R.string.app_acitvation_help_url)
            )
        }
    }

    /**
     * Builds "first text", a non-breaking space, then the second text in bold grey as a clickable
     * link. Tapping the link asks the view model to navigate to url.
     */
    private fun createLinkSpannedString(
        firstTextRes: Int,
        secondTextRes: Int,
        url: String
    ): SpannedString {
        val firstText = getString(firstTextRes)
        val secondText = getString(secondTextRes)
        val color = ContextCompat.getColor(requireContext(), R.color.colorGreyAlpha32)
        return buildSpannedString {
            append(firstText)
            // The non-breaking space keeps the end of the first text on the same line as the link
            // when the text wraps.
            append('\u00a0')
            bold {
                color(color) {
                    appendClickableSpan(
                        {
                            // The destination is built from outDestination and handed to the view
                            // model, which emits it as a navigation command;
                            // observeNavigationCommands in bindViewModel carries it out.
                            viewModel.navigate(viewModel.outDestination.navigateToCard(url))
                        }
                    ) {
                        append(secondText)
                    }
                }
            }
        }
    }

}
