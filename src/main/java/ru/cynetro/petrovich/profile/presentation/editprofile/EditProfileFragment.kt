/*
 * Shows an editable profile form, loads it through the view model and passes save, logout, delete
 * and phone-change actions back to it. onLoadData starts the load. bindViewModel observes three
 * result streams: the profile result fills the fields, the save result locks the inputs and routes
 * errors to the matching layouts, and the unit result drives a loading dialog and navigation.
 * initViews wires the buttons to view model calls and listens for the phone-change result. That
 * listener writes viewModel.pendingPhone, which the profile observer reads to decide whether to
 * overwrite the phone field.
 */
package ru.cynetro.petrovich.profile.presentation.editprofile

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannable
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.network.error.ServerError
import app.network.error.ValidationErrors
import javax.inject.Inject
import app.format.PhoneFormatter
import app.format.PhoneParser
import util.result.Result2 as Result
import ru.cynetro.petrovich.commoncore.data.model.Phone
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentEditProfileBinding
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import profile.editprofile.ChangePhoneAction
import profile.editprofile.PhoneHeightSyncRunnable
import profile.editprofile.EditProfileViewModel

class EditProfileFragment : BaseFragment(R.layout.fragment_edit_profile) {

    private val binding: FragmentEditProfileBinding by viewBinding(FragmentEditProfileBinding::bind)

    companion object {
        // Bundle keys read by the REQUEST_CODE_CHANGE_PHONE result listener in initViews; the
        // request key must match the one the sender uses, or the listener never fires.
        const val KEY_PHONE = "key_phone"
        const val KEY_PIN_CODE = "key_pin_code"
        const val REQUEST_CODE_CHANGE_PHONE = "change_phone_request_code"
    }

    /**
     * Formats both the profile's raw phone string, after parsing it, and the Phone parcel returned
     * from the phone-change screen.
     */
    @Inject
    lateinit var phoneFormatter: PhoneFormatter

    val viewModel: EditProfileViewModel by appViewModels()

    /**
     * Only starts the request; the outcome arrives through profileResultView, which bindViewModel
     * observes.
     */
    override fun onLoadData() {
        viewModel.getProfile()
    }

    override fun hasVisibleParent(): Boolean = false

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)

        observeLiveData(viewModel.profileResultView) { result ->
            binding.stateViewFlipper.setStateFromResult(result)
            // Partial and Failure are shown by stateViewFlipper alone; only Success touches the
            // fields.
            when (result) {
                is Result.Partial, is Result.Failure -> Unit
                is Result.Success -> {
                    // A Success with null data leaves every field as it was.
                    val profile = result.data ?: return@observeLiveData
                    binding.editTextFirstName.setText(profile.firstName)
                    binding.editTextLastName.setText(profile.lastName)
                    // A null or blank login, for example "  ", hides the whole login layout
                    // instead of showing an empty field.
                    if (!profile.login.isNullOrBlank()) {
                        binding.textInputLayoutLogin.visibility = View.VISIBLE
                        binding.editTextLogin.setText(profile.login)
                    } else {
                        binding.textInputLayoutLogin.visibility = View.GONE
                    }
                    // A new phone confirmed by its code (pendingPhone) stays in the field when the profile shows again.
                    profile.phone?.takeIf { viewModel.pendingPhone == null }?.let {
                        // A blank phone becomes empty text without parsing; any other value is
                        // parsed by phoneHelper and then formatted, so the field always holds the
                        // formatted form.
                        val phone = if (it.isBlank()) "" else phoneFormatter.format(phoneFormatter.phoneHelper.parse(it))
                        binding.editTextPhone.setFormattedText(phone)
                    }
                    binding.editTextEmail.setText(profile.email)
                    binding.switchSubscription.isChecked = profile.subscription.allowMobilePush
                }
            }
        }

        observeLiveData(viewModel.profileEventView) { result ->
            binding.buttonSave.applyResult(result)
            // While a save is in flight (Partial), every input and action button is disabled.
            // Success or Failure enables them again. The phone is locked through its click area's
            // clickability rather than the text field.
            val isPartial = result is Result.Partial
            binding.editTextFirstName.isEnabled = !isPartial
            binding.editTextLastName.isEnabled = !isPartial
            binding.editTextLogin.isEnabled = !isPartial
            binding.viewPhoneClickArea.isClickable = !isPartial
            binding.editTextEmail.isEnabled = !isPartial
            binding.buttonEditPassword.isEnabled = !isPartial
            binding.buttonLogout.isEnabled = !isPartial
            binding.buttonDeleteProfile.isEnabled = !isPartial
            when (result) {
                is Result.Partial, is Result.Failure -> Unit
                is Result.Success -> viewModel.navigateBack(null, null)
            }
            when (result) {
                is Result.Partial, is Result.Success -> Unit
                is Result.Failure -> {
                    // ValidationErrors are matched by field enum, and ServerError entries by field
                    // name within each ValidatedFields entry's fields. Any other error type gets
                    // the generic parsed snackbar.
                    when (val error = result.error) {
                        is ValidationErrors -> {
                            trackValidationError(error)
                            // Every error in the list is applied, so several layouts can show
                            // errors at once, and each unmatched field adds its own snackbar.
                            error.errors.forEach { e ->
                                val message = e.message
                                when (e.field) {
                                    ValidatedFields.LAST_NAME -> binding.textInputLayoutLastName.setErrorIfChanged(message)
                                    ValidatedFields.LOGIN -> binding.textInputLayoutLogin.setErrorIfChanged(message)
                                    ValidatedFields.FIRST_NAME -> binding.textInputLayoutFirstName.setErrorIfChanged(message)
                                    ValidatedFields.EMAIL -> binding.textInputLayoutEmail.setErrorIfChanged(message)
                                    else -> showErrorSnackbar(message)
                                }
                            }
                        }
                        is ServerError -> {
                            if (error.errors.isNotEmpty()) {
                                error.errors.forEach { error ->
                                    val message = error.title
                                    val field = error.field
                                    // The `in` checks run in order and the first set that contains
                                    // the name wins; a name found in none of them falls through to
                                    // a snackbar.
                                    when (field) {
                                        in ValidatedFields.FIRST_NAME.fields -> binding.textInputLayoutFirstName.setErrorIfChanged(message)
                                        in ValidatedFields.LAST_NAME.fields -> binding.textInputLayoutLastName.setErrorIfChanged(message)
                                        in ValidatedFields.LOGIN.fields -> binding.textInputLayoutLogin.setErrorIfChanged(message)
                                        in ValidatedFields.EMAIL.fields -> binding.textInputLayoutEmail.setErrorIfChanged(message)
                                        in ValidatedFields.PIN_CODE.fields -> {
                                            // A PIN_CODE field error opens the phone-change flow
                                            // with the phone exactly as typed, formatting
                                            // included, instead of showing a message.
                                            val phone = binding.editTextPhone.text.toString()
                                            viewModel.navigate(
                                                NavigationCommand.DirectionsCommand(ChangePhoneAction(phone), null)
                                            )
                                        }
                                        else -> showErrorSnackbar(message)
                                    }
                                }
                            } else {
                                // A ServerError with an empty error list still reports something
                                // through the parsed snackbar.
                                showParsedErrorSnackbar(error)
                            }
                        }
                        else -> showParsedErrorSnackbar(error)
                    }
                }
            }
        }

        // One dialog is created per bindViewModel call and reused for every unitEventView result;
        // handleResult is given each result, Partial included.
        val loadingDialog = createLoadingDialog()
        observeLiveData(viewModel.unitEventView) { result ->
            loadingDialog.handleResult(result)
            when (result) {
                is Result.Partial, is Result.Failure -> Unit
                is Result.Success -> viewModel.navigate(viewModel.outDestinations.destination)
            }
            when (result) {
                is Result.Partial, is Result.Success -> Unit
                is Result.Failure -> showParsedErrorSnackbar(result.error)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()

        // Профиль уже загружен — сразу показать контент
        if (viewModel.profileResultView.value is Result.Success) {
            binding.stateViewFlipper.setStateFromResult(Result.success(Unit))
        }
        // Retry repeats the same load as onLoadData.
        binding.stateViewFlipper.setRetryMethod { viewModel.getProfile() }
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // The phone layout gets no error cleaner; none of the error handlers above set an error on
        // it.
        binding.textInputLayoutFirstName.addErrorCleaner()
        binding.textInputLayoutLastName.addErrorCleaner()
        binding.textInputLayoutLogin.addErrorCleaner()
        // The phone click area gets its height and listener only after the phone field's first pre-draw, so
        // taps made before then do nothing.
        OneShotPreDrawListener.add(binding.editTextPhone, PhoneHeightSyncRunnable(binding.editTextPhone, this, binding))
        binding.textInputLayoutEmail.addErrorCleaner()

        // The save handler sends all six values as raw strings plus the switch state; the phone
        // goes in its displayed, formatted form, and checking is left to
        // validateFieldsAndUpdateProfile.
        binding.buttonSave.setClickListener {
            hideKeyboard()
            val firstName = binding.editTextFirstName.text.toString()
            val lastName = binding.editTextLastName.text.toString()
            val login = binding.editTextLogin.text.toString()
            val phone = binding.editTextPhone.text.toString()
            val email = binding.editTextEmail.text.toString()
            val subscribe = binding.switchSubscription.isChecked
            viewModel.validateFieldsAndUpdateProfile(firstName, lastName, login, phone, email, subscribe)
        }

        binding.buttonEditPassword.setClickListener {
            viewModel.navigate(
                NavigationCommand.DirectionsCommand(
                    ActionOnlyNavDirections(R.id.action_editProfileFragment_to_changePasswordFragment),
                    null
                )
            )
        }

        // Logout runs only from the dialog's positive button; the negative button just dismisses
        // it.
        binding.buttonLogout.setClickListener {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setTitle(R.string.profile_logout_title)
            builder.setPositiveButton(R.string.profile_logout_yes) { _, _ -> viewModel.logout() }
            builder.setNegativeButton(R.string.profile_logout_no, null)
            showDialog(builder.show())
        }

        binding.buttonDeleteProfile.setClickListener {
            val builder = MaterialAlertDialogBuilder(requireContext())

            builder.setTitle(R.string.profile_account_delete_request)
            val context = builder.context
            val targetText = context.getString(R.string.profile_account_delete_request_target_text)
            val message = SpannedString(
                SpannableStringBuilder()
                    .append(context.getString(R.string.profile_account_delete_request_preamble_text))
                    .append("\n")
                    .append("\n")
                    .append(targetText)
                    .append(' ')
                    .append(context.getString(R.string.profile_account_delete_request_question))
            ).toSpannable()
            // indexOf finds the first match, so if the preamble already contains targetText, that
            // earlier copy is colored instead. Example: a 3-character preamble plus two newlines
            // puts a 4-character target at index 5, giving a span of 5 to 9.
            val index = message.indexOf(targetText)
            // EXCLUSIVE_EXCLUSIVE keeps the red color from spreading to text added at either edge;
            // the message is not edited afterwards anyway.
            message.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.redColor)),
                index,
                index + targetText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setMessage(message)
            // Deletion starts only from the positive button; its outcome is handled by the
            // observers set up in bindViewModel.
            builder.setPositiveButton(R.string.profile_account_delete_request_yes) { _, _ ->
                viewModel.deleteProfile()
            }
            builder.setNegativeButton(R.string.profile_account_delete_request_no, null)

            showDialog(builder.show())
        }

        setFragmentResultListener(REQUEST_CODE_CHANGE_PHONE) { _, bundle ->
            @Suppress("DEPRECATION")
            val phone = if (bundle.containsKey(KEY_PHONE)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(KEY_PHONE, Phone::class.java)
                } else {
                    bundle.getParcelable<Parcelable>(KEY_PHONE) as? Phone
                }
            } else {
                null
            }
            // With no phone in the bundle, the field keeps its current text.
            phone?.let {
                binding.editTextPhone.setFormattedText(phoneFormatter.format(it))
            }
            // This runs even when no phone came back, and a missing KEY_PIN_CODE sets pendingPhone
            // to null, which lets the next profile Success overwrite the phone field again.
            viewModel.pendingPhone = bundle.getString(KEY_PIN_CODE)
            // Forces the content state on return, whatever state the profile load is in.
            binding.stateViewFlipper.setStateFromResult(Result.success(Unit))
        }
    }
}
