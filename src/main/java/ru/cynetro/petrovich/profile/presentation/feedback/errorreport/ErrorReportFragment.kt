/*
 * Shows a form for sending an error report with name, phone, email, a message and attached photos
 * or videos, and leaves the screen once the report is accepted. Navigation arguments prefill the
 * fields. The submit button passes their text and the media view's items to the view model, which
 * validates and sends them. The view model's result LiveData drives the screen: inputs are
 * disabled while loading, success posts an empty fragment result under "errorReportRequestKey" and
 * navigates back, and failures become field errors or snackbars. A file picker plugin feeds picked
 * media into the upload view and drops files over a size limit.
 */
package ru.cynetro.petrovich.profile.presentation.feedback.errorreport

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import app.network.error.StatusError
import app.network.error.ValidationErrors
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.EMAIL
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.ERROR_REPORT_NAME
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.MESSAGE
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.PHONE
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.UPLOAD_MEDIA_ITEMS_UPLOADING
import java.io.File
import app.profile.errorreport.ErrorReportFragmentArgs
import app.profile.errorreport.ErrorReportViewModel
import util.result.Result2
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.extensions.showErrorSnackbarDefaults
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentErrorReportBinding
import ru.cynetro.petrovich.subfeaturefilepicker.model.PickerOption
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged

class ErrorReportFragment : BaseFragment(R.layout.fragment_error_report) {

    /**
     * Supplies the optional name, phone and email used to prefill the form in initViews; a null
     * value becomes an empty field.
     */
    private val navArgs by navArgs<ErrorReportFragmentArgs>()
    private val binding by viewBinding(FragmentErrorReportBinding::bind)
    private val viewModel: ErrorReportViewModel by appViewModels()
    /**
     * Picked media reaches mediaUploadView only through the image-ready, upload-started and
     * upload-done callbacks below. The ready and done callbacks run the size check first, so an
     * oversized file is never added or updated.
     */
    private val filePickerPlugin = FilePickerPlugin(
        fragment = this,
        filePickerListener = object : FilePickerPlugin.FilePickerListener {
            override fun onImageItemReady(mediaFile: UploadedMediaItem.UploadedPhoto) {
                removeOversizedMedia(this@ErrorReportFragment,mediaFile) {
                    binding.mediaUploadView.addItem(mediaFile)
                }
            }

            // Added without a size check, so an oversized file appears in the list while uploading
            // and is taken out again by the check in onUploadDone.
            override fun onUploadStarted(mediaFile: UploadedMediaItem) {
                binding.mediaUploadView.addItem(mediaFile)
            }

            override fun onUploadDone(mediaFile: UploadedMediaItem) {
                removeOversizedMedia(this@ErrorReportFragment,mediaFile) {
                    binding.mediaUploadView.updateItem(mediaFile)
                }
            }

            override fun onFileSelected(file: File) {
            }

            override fun onDismissed() {
            }

        }
    )
    /**
     * Sizes are compared in whole kilobytes because integer division truncates. With the 3072 KB
     * photo limit, a file of 3,146,751 bytes gives 3072 and passes, while 3,146,752 bytes gives
     * 3073 and is rejected. On rejection, the adapter entry with the same id is removed if one
     * exists. Entries added earlier by onUploadStarted are found this way. If no entry matches,
     * only the snackbar and the limit refresh happen.
     */
    private fun removeOversizedMedia(fragment:ErrorReportFragment,itemToRemove: UploadedMediaItem, actionIfOK: () -> Unit) {
        // Size limits in KB
        val maxFileSize = when (itemToRemove) {
            is UploadedMediaItem.UploadedPhoto -> 3072
            else -> 153600
        }
        // Items without a file are neither added nor removed
        val file = itemToRemove.file ?: return
        val isValid = file.length() / 1024 <= maxFileSize
        if (!isValid) {
            fragment.showErrorSnackbar(fragment.getString(R.string.profile_edit_operation_selected_files_max_single_size_reached))
            val adapter = fragment.binding.mediaUploadView.adapter
            adapter.items.firstOrNull { it is UploadedMediaItem && it.id == itemToRemove.id }
                ?.let {
                    val index = adapter.items.indexOf(it)
                    adapter.items.removeAt(index)
                    adapter.notifyItemRemoved(index)
                }
            // Runs after every rejection, even when nothing was removed, so the upload view's
            // limit state follows the current item count.
            adapter.onLimitChanged(adapter.items.size == adapter.itemsLimit)
        }else{
            actionIfOK()
        }
    }
    override fun injectDependencies() {
    }

    /**
     * Calls the base implementation, then registers the picker plugin with the base fragment.
     */
    override fun initPlugins() {
        super.initPlugins()
        addPlugin(filePickerPlugin)
    }

    override fun bindViewModel() {
        observeNavigationCommands(viewModel)
        // Each emission first updates the submit button and the enabled state of the inputs. The
        // first when then handles loading and success, and the second when turns a failure's error
        // into messages.
        observeLiveData(viewModel.resultLiveData) { result ->
            binding.submitButton.applyResult(result)
            // Partial marks the request in progress; every input stays disabled until a Success or
            // Failure arrives.
            val isLoading = result is Result2.Partial
            binding.priceField.isEnabled = !isLoading
            binding.phoneField.isEnabled = !isLoading
            binding.titleField.isEnabled = !isLoading
            binding.descriptionField.isEnabled = !isLoading
            binding.mediaUploadView.isEnabled = !isLoading
            val error = (result as? Result2.Failure)?.error
            var scrollToFieldId: Int? = null
            when {
                // Returns before any error handling, because error is always null for Partial.
                result is Result2.Partial -> return@observeLiveData
                result is Result2.Failure -> {
                }

                // The empty bundle only signals completion to a listener registered with
                // setResultListener. After this branch, error is null, so the second when returns
                // at once.
                result is Result2.Success<*> -> {
                    setFragmentResult(requestKey = "errorReportRequestKey", result = bundleOf())
                    viewModel.navigateBack()
                }
            }
            when (error) {
                null -> return@observeLiveData
                is ValidationErrors -> {
                    val errors = error.errors
                    trackValidationError(error)
                    // Errors are applied in list order. Each matched field gets its message, and
                    // scrollToFieldId keeps the first field that was matched. The let ignores the
                    // setErrorIfChanged result and keeps any id already set. For example, errors
                    // for MESSAGE then ERROR_REPORT_NAME scroll to the message field, not to the
                    // name field above it.
                    errors.forEach {
                        when (it.field) {
                            ERROR_REPORT_NAME -> {
                                scrollToFieldId = binding.textInputLayoutName.setErrorIfChanged(newError = it.message).let {
                                    scrollToFieldId ?: R.id.textInputLayoutName
                                }

                            }
                            EMAIL -> {
                                scrollToFieldId = binding.textInputLayoutEmail.setErrorIfChanged(newError = it.message).let {
                                    scrollToFieldId ?: R.id.textInputLayoutEmail
                                }
                            }
                            PHONE -> {
                                scrollToFieldId = binding.textInputLayoutPhone.setErrorIfChanged(newError = it.message).let {
                                    scrollToFieldId ?: R.id.textInputLayoutPhone
                                }
                            }
                            MESSAGE -> {
                                scrollToFieldId = binding.textInputLayoutMessage.setErrorIfChanged(newError = it.message).let {
                                    scrollToFieldId ?: R.id.textInputLayoutMessage
                                }
                            }
                            // This error has no input of its own, so it shows a wait message and
                            // uses the hint text above the upload view as its scroll target.
                            UPLOAD_MEDIA_ITEMS_UPLOADING -> {
                                val message = getString(R.string.error_report_please_wait)
                                showErrorSnackbar(message = message)
                                scrollToFieldId = scrollToFieldId ?: R.id.hintText
                            }
                            else -> showParsedErrorSnackbar(it)
                        }
                    }
                    // The scroll offset is the root's top plus the target view's top. The name
                    // field maps to 0, so it scrolls to the start of the content.
                    scrollToFieldId?.let { id ->
                        binding.scrollView.apply {
                            smoothScrollTo(
                                0,
                                binding.root.top + when (id) {
                                    R.id.textInputLayoutName ->  0
                                    R.id.textInputLayoutPhone -> binding.textInputLayoutPhone.top
                                    R.id.textInputLayoutEmail ->  binding.textInputLayoutEmail.top
                                    R.id.textInputLayoutMessage -> binding.textInputLayoutMessage.top
                                    R.id.hintText -> binding.hintText.top
                                    else -> 0
                                }
                            )
                        }
                    }
                }
                is StatusError -> {
                    when (error.statusCode) {
                        // A status 500 shows one fixed message. Other status codes go through the
                        // parsed-error snackbar.
                        500 -> {
                            showErrorSnackbarDefaults(
                                getString(
                                    R.string.error_report_something_went_wrong
                                )
                            )
                        }
                        else -> showParsedErrorSnackbar(error)
                    }
                }
                else -> {
                    showParsedErrorSnackbar(error)
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitKeyboardInsetsWithPadding()
        binding.toolbar.apply {
            // Pops the fragment manager's back stack directly. The success path goes back through
            // viewModel.navigateBack instead.
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
        // The IDs do not match the data they hold: priceField holds the name, titleField holds the
        // email, and descriptionField holds the message. createErrorReport reads them with the
        // same mapping.
        binding.priceField.setText(navArgs.name ?: "")
        binding.phoneField.setText(navArgs.phone ?: "")
        binding.titleField.setText(navArgs.email ?: "")
        // Each input layout's error is cleared by addErrorCleaner, which keeps validation messages
        // from staying after the user edits.
        binding.textInputLayoutName.addErrorCleaner()
        binding.textInputLayoutPhone.addErrorCleaner()
        binding.textInputLayoutEmail.addErrorCleaner()
        binding.textInputLayoutMessage.addErrorCleaner()
        // The 10 in the hint text matches maxPhotosSelected passed to the upload view below;
        // change both together.
        binding.hintText.text = getString(R.string.error_report_hint_you_can_add, 10)

        val mediaOptions = arrayListOf(
            PickerOption.CAMERA,
            PickerOption.GALLERY_IMAGE_OR_VIDEO,
        )

        binding.mediaUploadView.initView(
            filePickerPlugin = filePickerPlugin,
            pickOptions = mediaOptions,
            maxPhotosSelected = 10
        )

        binding.submitButton.setOnClickListener {
            createErrorReport(this, binding)
        }
    }

    companion object {
        /** Calls action when the report was sent (the screen's result under "errorReportRequestKey"). */
        fun setResultListener(fragment: Fragment, action: () -> Unit) {
            fragment.setFragmentResultListener("errorReportRequestKey") { _, _ -> action() }
        }

        /**
         * Only gathers the current input and hands it to the view model. The outcome of validation
         * and sending comes back through resultLiveData, which bindViewModel observes.
         */
        private fun createErrorReport(fragment: ErrorReportFragment, binding: FragmentErrorReportBinding) {
            with(binding) {
                fragment.viewModel.validateFieldsAndCreateReport(
                    name = priceField.text.toString(),
                    phone = phoneField.text.toString(),
                    email = titleField.text.toString(),
                    message = descriptionField.text.toString(),
                    mediaItems = mediaUploadView.items
                )
            }
        }
    }
}
