/*
 * Lets the user ask to be told when a product becomes available, by showing a sentence about how
 * the notice will arrive and collecting an email address. The view model is loaded with the
 * current notification state, then pushes a screen model (initial phone and email) and request
 * results back through LiveData observed in onBindViewModel. Save sends the product code from the
 * navigation arguments plus the typed text, and the result drives the button, field errors, a
 * snackbar or navigation back. The notification state is read again each time the phone sentence
 * is rebuilt, so the text follows the system setting rather than a cached value.
 */
package ru.cynetro.petrovich.catalog.presentation.product.supplynotification

import app.dialog.click.DialogButtonListener
import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PhoneFormatter
import app.network.error.ValidationErrors
import app.ui.extensions.addErrorCleaner
import bellenix.notification.BelleNixRequestNotificationFragmentArgs
import bellenix.notification.BelleNixRequestNotificationScreenModel
import bellenix.notification.BelleNixRequestNotificationViewModel
import cart.viewpager.TypefaceSpan as CustomTypefaceSpan
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentBelleNixRequestNotificationBinding
import ru.cynetro.petrovich.commoncore.data.model.Phone
import util.result.Result2 as LoadableResult
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.setClickListener

internal class BelleNixRequestNotificationFragment : BaseFragment(R.layout.fragment_product_supply_request_notification) {
    private val binding by viewBinding(FragmentBelleNixRequestNotificationBinding::bind)
    val viewModel: BelleNixRequestNotificationViewModel by appViewModels()
    private val navArgsLazy = navArgs<BelleNixRequestNotificationFragmentArgs>()

    @Inject
    lateinit var phoneFormatter: PhoneFormatter

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the fragment is created. Only denial is handled, by showing the explanatory dialog; a
     * grant triggers nothing here, so the phone sentence stays as it was until it is rebuilt.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (!isGranted) {
            showNotificationPermissionDialog()
        }
    }

    /**
     * Checks whether notifications are enabled for the app as a whole, not only whether the
     * Android 13 runtime permission was granted, so it also returns false when the user has
     * switched notifications off in settings.
     */
    private fun hasNotificationPermission(): Boolean {
        return NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    private fun showNotificationPermissionDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.product_availability_notification_permission_dialog_title)
            setMessage(R.string.product_availability_notification_permission_dialog_message)
            setPositiveButton(
                R.string.product_availability_notification_permission_dialog_positive_option,
                DialogButtonListener(this@BelleNixRequestNotificationFragment, 3)
            )
            setNegativeButton(
                R.string.product_availability_notification_permission_dialog_negative_option
            ) { dialog, _ ->
                dialog.dismiss()
            }
        }
        dialogBuilder.show()
    }

    override fun hasVisibleParent(): Boolean = false

    override fun injectDependencies() {
        // The notification state at this moment is passed in; the retry handler set in initViews
        // repeats this same call with a fresh check.
        viewModel.loadData(hasNotificationPermission())
    }

    override fun onBindViewModel() {
        viewModel.observeNavigationCommands()

        // Load results switch the flipper between its loading, error and content states.
        viewModel.events.observeLiveData(binding.stateViewFlipper::setStateFromResult)

        viewModel.screenModel.observeLiveData(::bindScreenModel)
        viewModel.requestEvents.observeLiveData(::bindRequestNotificationSupplyProduct)
    }

    override fun onStart() {
        super.onStart()
        // Rebuilds only the sentence, not the email field, so a permission change made while the
        // fragment was stopped shows up. Before the first screen model arrives, the value is null
        // and nothing happens.
        viewModel.screenModel.value?.let { bindPhoneText(it.initPhone) }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()

        binding.toolbar.setNavigationOnClickListener { onBackButtonClicked() }

        binding.textInputLayoutEmail.addErrorCleaner()

        binding.stateViewFlipper.setRetryMethod {
            viewModel.loadData(hasNotificationPermission())
        }

        binding.buttonSave.setClickListener {
            // The text is passed as typed and may be null; any validation of it comes back through
            // requestEvents.
            viewModel.requestNotificationBelleNix(
                navArgsLazy.value.productCode,
                binding.textField.text?.toString()
            )
        }

        // Runs on every initViews call while notifications are off. Below Android 13 there is no
        // runtime permission to ask for, so only the dialog is shown.
        if (!hasNotificationPermission()) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                showNotificationPermissionDialog()
            }
        }
    }

    private fun onBackButtonClicked() {
        viewModel.navigateBack()
    }

    private fun bindScreenModel(data: BelleNixRequestNotificationScreenModel) {
        bindPhoneText(data.initPhone)
        // Each screen model emission replaces whatever the user has typed in the field.
        binding.textField.setText(data.initEmail)
    }

    private fun bindRequestNotificationSupplyProduct(result: LoadableResult<Unit>) {
        binding.buttonSave.applyResult(result)

        // Partial is treated as the request being in flight; any other result is final.
        val loading = result is LoadableResult.Partial

        if (!loading && result is LoadableResult.Failure<Unit>) {
            val throwable = result.error
            // For ValidationErrors, only EMAIL errors are shown, under the email layout, and other
            // fields are dropped. Any other error goes to a parsed snackbar.
            when (throwable) {
                is ValidationErrors -> throwable.errors.forEach { fieldError ->
                    when (fieldError.field) {
                        ValidatedFields.EMAIL -> binding.textInputLayoutEmail.error = fieldError.message
                        else -> Unit
                    }
                }

                else -> showParsedErrorSnackbar(throwable)
            }
        }

        if (!loading && result is LoadableResult.Success<Unit>) {
            viewModel.navigateBack()
        }

        // The field is disabled only while Partial, so it becomes editable again after either a
        // success or a failure.
        binding.textField.isEnabled = !loading
    }

    private fun bindPhoneText(phone: Phone?) {
        val hasPhone = phone != null
        val hasNotificationPermission = hasNotificationPermission()

        // At most one of these three flags can be true. When there is no phone and no permission,
        // none is true, and the sentence goes straight from the phone info to the email request.
        val shouldAskForPhone = hasPhone && hasNotificationPermission
        val permissionNeeded = hasPhone && !hasNotificationPermission
        val phoneNeeded = !hasPhone && hasNotificationPermission

        val text = buildSpannedString {
            append(getString(R.string.product_availability_notification_phone_info))

            when {
                // Phone present and permission granted gives info, a space, will_send_sms,
                // to_phone with no space between them, with_availability_info, the bold phone,
                // after_closing, then the email request.
                shouldAskForPhone -> {
                    append(' ')
                    append(getString(R.string.product_availability_notification_will_send_sms))
                    append(getString(R.string.product_availability_notification_to_phone))
                    append(' ')
                    append(getString(R.string.product_availability_notification_with_availability_info))
                    append(' ')
                    if (phone != null) {
                        // Only the formatted number gets the bold font span; the surrounding
                        // strings keep the view's default typeface.
                        inSpans(CustomTypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.bold))) {
                            append(phoneFormatter.format(phone))
                        }
                    }
                    append(' ')
                    append(getString(R.string.product_availability_notification_after_closing))
                }

                phoneNeeded -> {
                    append(' ')
                    append(getString(R.string.product_availability_notification_will_send_sms))
                    append(' ')
                    append(getString(R.string.product_availability_notification_after_closing))
                }

                permissionNeeded -> {
                    append(' ')
                    append(getString(R.string.product_availability_notification_with_availability_info))
                    append(' ')
                    if (phone != null) {
                        inSpans(CustomTypefaceSpan(ResourcesCompat.getFont(requireContext(), R.font.bold))) {
                            append(phoneFormatter.format(phone))
                        }
                    }
                    append(' ')
                    append(getString(R.string.product_availability_notification_after_closing))
                }
            }

            // The email request is appended in all four cases, including the one with no phone and
            // no permission.
            append(' ')
            append(getString(R.string.product_availability_notification_email_request))
        }

        binding.textView.text = text
    }
}
