/*
 * Runs the screen for asking a question about a product. The product code from the navigation
 * arguments drives the view model's load, both at start and on retry. The data observer fills the
 * header and hides the name and email inputs when the profile already supplies those values.
 * Submitting hands the field texts, the photo items and the rules checkbox state to the view
 * model. The events observer maps validation or server errors onto the inputs and scrolls to the
 * first failing one; on success it tracks an analytics event and shows a dialog whose dismissal is
 * handled by CreateQuestionDismissListener.
 */
package ru.cynetro.petrovich.catalog.presentation.createquestion

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import app.ui.extensions.setupCounterLimit
import app.numeric.capitalize
import app.network.error.ServerError
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields as ValidatedField
import app.network.error.ValidationErrors
import app.review.create.CreateReviewOrQuestionMediaListener
import catalog.createquestion.CreateQuestionFragmentArgs as CreateQuestionArgs
import catalog.createquestion.CreateQuestionDismissListener
import catalog.createquestion.CreateQuestionViewModel
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentCreateQuestionBinding
import ru.cynetro.petrovich.catalog.presentation.createrevieworquestion.CreateReviewOrQuestionBaseFragment
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewSendEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView
import util.result.Result2 as Result
import java.util.Locale

/**
 * Supplies the question-specific views, view model and result handling to the shared
 * review-or-question base fragment.
 */
class CreateQuestionFragment : CreateReviewOrQuestionBaseFragment(R.layout.fragment_create_question) {

    private val binding by viewBinding(FragmentCreateQuestionBinding::bind)

    /**
     * Read lazily; productCode feeds the load and retry calls, and productCode with productName
     * feed the success analytics event.
     */
    private val navArgsDelegate = navArgs<CreateQuestionArgs>()
    /**
     * These overrides point the base fragment's abstract views at this layout's header, footer,
     * upload view and submit button.
     */
    override val productImageView: ImageView
        get() = binding.includedHeader.imageViewProductPhoto
    override val photoUploadView: MediaUploadView
        get() = binding.mediaUploadViewPhotos
    override val photosLimitView: TextView
        get() = binding.textViewAddPhotos
    override val descriptionView: TextView
        get() = binding.includedHeader.textViewProductTitle
    override val rulesView: TextView
        get() = binding.includedFooter.textViewReviewsRules
    /**
     * Not an override: it is read here for the submitted rules flag and is flagged when a
     * REVIEWS_RULES validation error comes back.
     */
    val checkboxReviewsRules: ErrorCheckBox
        get() = binding.includedFooter.checkboxReviewsRules
    override val submitButton: StatefulMaterialButton
        get() = binding.buttonCreateQuestion

    // View model is kept in this fragment's store; creation extras come from the host activity
    private val viewModelDelegate = createViewModelLazy(
        CreateQuestionViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )
    /**
     * The first access resolves the lazy delegate, so the view model is created in this fragment's
     * store when first used.
     */
    override val viewModel: CreateQuestionViewModel
        get() = viewModelDelegate.value

    /**
     * Loading starts here, and the retry handler set in initViews repeats the same call with the
     * same product code.
     */
    override fun injectDependencies() {
        viewModel.loadData(navArgsDelegate.value.productCode)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.root.fitKeyboardInsetsWithPadding()

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.stateFlipper.setRetryMethod { viewModel.loadData(navArgsDelegate.value.productCode) }

        // Name and email inputs start hidden and become visible only after a successful load finds
        // the matching profile value missing or empty.
        with(binding.textInputLayoutName) {
            addErrorCleaner()
            isVisible = false
        }

        with(binding.textInputLayoutEmail) {
            addErrorCleaner()
            isVisible = false
        }

        with(binding.textInputLayoutQuestion) {
            setupCounterLimit()
        }

        // The click only forwards the current input; all validation and sending happen in the view
        // model, and their outcome arrives through events.
        binding.buttonCreateQuestion.setOnClickListener {
            submitForm()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        with(viewModel) {
            observeNavigationCommands()

            // The state flipper reflects every result, while Partial and Failure leave the form
            // untouched and only Success fills it.
            observeLiveData(data) { result ->
                binding.stateFlipper.setStateFromResult(result)
                when (result) {
                    is Result.Partial, is Result.Failure -> Unit
                    is Result.Success -> {
                        val data = result.data!!
                        val profile = data.profile

                        // For example, a profile with a non-empty name and an empty email hides
                        // the name input and puts the name into textField2, while the email input
                        // is shown for typing.
                        with(binding) {
                            val name = profile?.name
                            if (!name.isNullOrEmpty()) {
                                textInputLayoutName.isVisible = false
                                textField2.setText(name)
                            } else {
                                textInputLayoutName.isVisible = true
                            }

                            val email = profile?.email
                            if (!email.isNullOrEmpty()) {
                                textInputLayoutEmail.isVisible = false
                                textField1.setText(email)
                            } else {
                                textInputLayoutEmail.isVisible = true
                            }
                        }

                        // Header views (product image and title) are filled by the base fragment
                        // from the loaded product.
                        bindProduct(data.product)
                    }
                }
            }

            // One loading dialog serves every event; handleResult runs before the branch so the
            // dialog follows each Partial, Failure or Success.
            val loadingDialog = createLoadingDialog()
            observeLiveData(events) { result ->
                loadingDialog.handleResult(result)
                when (result) {
                    is Result.Partial -> Unit
                    is Result.Failure -> {
                        // ValidationErrors carry ValidatedField entries and are matched directly;
                        // a ServerError carries field strings matched against each entry's fields
                        // set; anything else becomes one parsed snackbar.
                        when (val error = result.error) {
                            is ValidationErrors -> {
                                trackValidationError(error)
                                // Only the first field in list order sets the scroll target; later
                                // errors still mark their inputs. For errors [MESSAGE,
                                // AUTHOR_NAME] the view scrolls to the question input, not the
                                // name input.
                                var scrollTarget: Int? = null
                                for (err in error.errors) {
                                    val errMessage = err.message
                                    when (err.field) {
                                        ValidatedField.AUTHOR_NAME -> {
                                            binding.textInputLayoutName.setErrorIfChanged(errMessage)
                                            if (scrollTarget == null) {
                                                scrollTarget = R.id.textInputLayoutName
                                            }
                                        }
                                        ValidatedField.EMAIL -> {
                                            binding.textInputLayoutEmail.setErrorIfChanged(errMessage)
                                            if (scrollTarget == null) {
                                                scrollTarget = R.id.textInputLayoutEmail
                                            }
                                        }
                                        ValidatedField.MESSAGE -> {
                                            binding.textInputLayoutQuestion.setErrorIfChanged(errMessage)
                                            if (scrollTarget == null) {
                                                scrollTarget = R.id.textInputLayoutQuestion
                                            }
                                        }
                                        ValidatedField.UPLOAD_MEDIA_ITEMS_FAILURE -> {
                                            // A failed media upload opens the base fragment's
                                            // confirmation dialog, while one still uploading shows
                                            // a snackbar; both scroll to the photos label.
                                            showConfirmationDialog()
                                            if (scrollTarget == null) {
                                                scrollTarget = R.id.textViewAddPhotos
                                            }
                                        }
                                        ValidatedField.UPLOAD_MEDIA_ITEMS_UPLOADING -> {
                                            showErrorSnackbar(getString(R.string.review_photo_uploading))
                                            if (scrollTarget == null) {
                                                scrollTarget = R.id.textViewAddPhotos
                                            }
                                        }
                                        // The rules error sets no scroll target, so if it is the
                                        // only error the view stays where it is.
                                        ValidatedField.REVIEWS_RULES -> {
                                            checkboxReviewsRules.setErrorShown(true)
                                            showErrorSnackbar(errMessage)
                                        }
                                        else -> {
                                            // Errors for fields this form has no input for fall
                                            // back to a snackbar each.
                                            showParsedErrorSnackbar(err)
                                        }
                                    }
                                }
                                if (scrollTarget != null) {
                                    scrollToField(scrollTarget)
                                }
                            }
                            is ServerError -> {
                                // Each server error is tested against the name, email and message
                                // field sets in that order, and the first match wins; its title is
                                // capitalized with the device locale before it is shown.
                                val errors = error.errors
                                if (errors.isNotEmpty()) {
                                    var scrollTarget: Int? = null
                                    errors.forEach { err ->
                                        val errorTitle = err.title
                                        val field = err.field
                                        when {
                                            ValidatedFields.AUTHOR_NAME.fields.contains(field) -> {
                                                binding.textInputLayoutName.setErrorIfChanged(
                                                    errorTitle.capitalize(Locale.getDefault())
                                                )
                                                if (scrollTarget == null) {
                                                    scrollTarget = R.id.textInputLayoutName
                                                }
                                            }
                                            ValidatedFields.EMAIL.fields.contains(field) -> {
                                                binding.textInputLayoutEmail.setErrorIfChanged(
                                                    errorTitle.capitalize(Locale.getDefault())
                                                )
                                                if (scrollTarget == null) {
                                                    scrollTarget = R.id.textInputLayoutEmail
                                                }
                                            }
                                            ValidatedFields.MESSAGE.fields.contains(field) -> {
                                                binding.textInputLayoutQuestion.setErrorIfChanged(
                                                    errorTitle.capitalize(Locale.getDefault())
                                                )
                                                if (scrollTarget == null) {
                                                    scrollTarget = R.id.textInputLayoutQuestion
                                                }
                                            }
                                            else -> showErrorSnackbar(errorTitle)
                                        }
                                    }
                                    if (scrollTarget != null) {
                                        scrollToField(scrollTarget)
                                    }
                                } else {
                                    // An empty error list gives no per-field information, so the
                                    // whole server error is shown as one parsed snackbar.
                                    showParsedErrorSnackbar(error)
                                }
                            }
                            else -> showParsedErrorSnackbar(error)
                        }
                    }
                    is Result.Success -> {
                        // The event carries the product code and name from the navigation
                        // arguments, the QUESTIONS type and null as its last argument.
                        analyticsManager.trackEvent(
                            FbAmProductReviewSendEvent(
                                navArgsDelegate.value.productCode,
                                navArgsDelegate.value.productName,
                                ProductReviewsAnalyticType.QUESTIONS,
                                null
                            )
                        )

                        // The positive button has no listener, so tapping it only dismisses the
                        // dialog.
                        val dialog = MaterialAlertDialogBuilder(requireContext())
                            .setTitle(R.string.create_question_success_dialog_title)
                            .setMessage(R.string.create_question_success_dialog_message)
                            .setPositiveButton(R.string.create_question_success_dialog_button, null)
                        // Any dismissal, by button or otherwise, goes to the dismiss listener
                        // bound to this fragment.
                        dialog.setOnDismissListener(CreateQuestionDismissListener(this@CreateQuestionFragment))
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Texts are read at tap time in the order textField2, textField1, textField3; values filled in
     * from the profile are still sent while their inputs are hidden.
     */
    private fun submitForm() {
        viewModel.validateFieldsAndCreateQuestion(
            binding.textField2.text.toString(),
            binding.textField1.text.toString(),
            binding.textField3.text.toString(),
            photoUploadView.items,
            checkboxReviewsRules.isChecked
        )
    }

    /**
     * Maps a known view id to that view's top offset; an unrecognised id gives 0, so the scroll
     * goes to the top of the root.
     */
    fun scrollToField(@IdRes scrollTarget: Int) {
        val scrollAnchor = when (scrollTarget) {
            R.id.textInputLayoutEmail -> binding.textInputLayoutEmail.top
            R.id.textInputLayoutName -> binding.textInputLayoutName.top
            R.id.textInputLayoutQuestion -> binding.textInputLayoutQuestion.top
            R.id.textViewAddPhotos -> binding.textViewAddPhotos.top
            else -> 0
        }
        // Scrolls smoothly and only vertically; the anchor is offset by the root's top so the
        // target lines up within the scroll view.
        binding.scrollView.smoothScrollTo(0, binding.root.top + scrollAnchor)
    }

    /**
     * Built eagerly when the fragment is constructed, unlike the lazily created view model; picked
     * media is reported through the shared review-or-question listener bound to this fragment.
     */
    override val pickerPlugin: FilePickerPlugin = FilePickerPlugin(this, CreateReviewOrQuestionMediaListener(this))
}
