/*
 * Hosts a form for writing a product review: it loads the product and the user's profile through
 * the view model by the product code from the navigation arguments, shows that state and prefills
 * contact fields. On submit it reads every input as raw text or flags and passes them to the view
 * model, which validates them and creates the review. Completion events are then handled in one
 * observer: success shows a dialog that closes the screen and sends an analytics event, while
 * failures are mapped to per-field errors, a snackbar or a dialog, and the form scrolls to one
 * failing field. Name and phone start hidden in layout setup, and the state observer only reveals
 * them when the profile does not supply a value.
 */
package ru.cynetro.petrovich.catalog.presentation.createreview

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.network.error.ServerError
import app.network.error.ValidationErrors
import app.ui.extensions.addErrorCleaner
import app.ui.extensions.setErrorIfChanged
import app.ui.extensions.setupCounterLimit
import app.review.create.CreateReviewOrQuestionMediaListener
import util.result.Result2 as Result
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentCreateReviewBinding
import ru.cynetro.petrovich.catalog.presentation.createrevieworquestion.CreateReviewOrQuestionBaseFragment
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields
import ru.cynetro.petrovich.commonmvvm.extensions.createLoadingDialog
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.commonui.extensions.applyLoyaltyCardNumberMask
import ru.cynetro.petrovich.commonui.extensions.fitKeyboardInsetsWithPadding
import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductReviewSendEvent
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models.product.ProductReviewsAnalyticType
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView
import by.kirich1409.viewbindingdelegate.viewBinding
import catalog.createreview.CreateReviewFragmentArgs
import catalog.createreview.CreateReviewViewModel
import catalog.createreview.RatingChangeListener
import ru.cynetro.petrovich.commonmvvm.domain.ValidatedFields.*

class CreateReviewFragment : CreateReviewOrQuestionBaseFragment(R.layout.fragment_create_review) {

    private val binding by viewBinding(FragmentCreateReviewBinding::bind)

    private val navArgs: CreateReviewFragmentArgs by navArgs()

    // The view model lives in this fragment's own store, so it is dropped with the fragment, while
    // its creation extras come from the host activity and its factory from the base class.
    override val viewModel: CreateReviewViewModel by createViewModelLazy(
        CreateReviewViewModel::class,
        { viewModelStore },
        { (activity as ComponentActivity).defaultViewModelCreationExtras },
        { viewModelFactory }
    )

    // Built when the fragment is constructed and handed to the base class through onFilePicker;
    // the listener receives this fragment so picked media can reach the fragment.
    private val filePicker = FilePickerPlugin(this, CreateReviewOrQuestionMediaListener(this))

    // These overrides give the base class the concrete views for the product header, photo upload,
    // photo limit text and rules text; they read the binding, so they are only valid while the
    // view exists.
    override val productImageView: ImageView get() = binding.includedHeader.imageViewProductPhoto

    override val photoUploadView: MediaUploadView get() = binding.mediaUploadViewPhotos

    override val photosLimitView: TextView get() = binding.textViewAddPhotos

    override val descriptionView: TextView get() = binding.includedHeader.textViewProductTitle

    override val rulesView: TextView get() = binding.includedFooter.textViewReviewsRules

    // Read on submit for the rules flag and marked as erroneous when validation reports
    // REVIEWS_RULES.
    val reviewsRulesCheckBox: ErrorCheckBox get() = binding.includedFooter.checkboxReviewsRules

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.PRODUCT_CREATE_REVIEW

    // Scrolls the form so that the view with the given id comes into sight
    fun scrollToField(@IdRes field: Int) {
        // The target is the view's top edge inside its parent; any id not listed gives 0, which
        // scrolls to the top of the form.
        val headerY = when (field) {
            R.id.textInputLayoutLoyaltyCardNumber -> binding.textInputLayoutLoyaltyCardNumber.top
            R.id.textInputLayoutName -> binding.textInputLayoutName.top
            R.id.textInputLayoutPhone -> binding.textInputLayoutPhone.top
            R.id.textView3 -> binding.textView3.top
            R.id.textInputLayoutPros -> binding.textInputLayoutPros.top
            R.id.textInputLayoutCons -> binding.textInputLayoutCons.top
            R.id.textInputLayoutBody -> binding.textInputLayoutBody.top
            R.id.textViewAddPhotos -> binding.textViewAddPhotos.top
            else -> 0
        }
        // The root's top is added as an offset; for example, a root top of 0 and a name field top
        // of 480 scroll the form to y = 480.
        binding.scrollView.smoothScrollTo(
            0,
            binding.root.top + headerY
        )
    }

    // The same load is used as the retry action of the state flipper in onSetupLayout.
    override fun requestData() {
        viewModel.getData(navArgs.productCode)
    }

    override fun onBindViewModel() {
        super.onBindViewModel()

        viewModel.apply {
            bindBaseViewModel(this)
            state.observe {
                // The flipper switches between loading, error and content from the result, so the
                // fields below are only filled on success.
                binding.stateFlipper.setStateFromResult(it)
                if (it is Result.Success) {
                    // The profile may be absent, in which case both contact fields stay visible
                    // for manual input.
                    val profile = it.data?.profile
                    val productData = it.data!!.product

                    // Prefill and hide name and phone if they are known
                    val name = profile?.name
                    val phone = profile?.phone
                    // A known name is still written into the hidden text field because the submit
                    // handler reads that field, so the prefilled value is sent with the review.
                    if (!name.isNullOrEmpty()) {
                        binding.textInputLayoutName.isGone = true
                        binding.textField4.setText(name)
                    } else {
                        // Made visible here because onSetupLayout hides the field until the state
                        // is known.
                        binding.textInputLayoutName.isVisible = true
                    }
                    if (!phone.isNullOrEmpty()) {
                        binding.textInputLayoutPhone.isGone = true
                        binding.phoneEditText.setText(phone)
                    } else {
                        binding.textInputLayoutPhone.isVisible = true
                    }

                    bindProduct(productData)
                }
            }
            errorMessages.observe(binding.editTextLoyaltyCardNumber::setText)

            // One loading dialog is created per binding and shared by every completion event;
            // handleResult drives it from each result before the result is handled.
            val loadingDialog = createLoadingDialog()
            completeEvents.observe { result ->
                loadingDialog.handleResult(result)
                when (result) {
                    is Result.Success -> {
                        MaterialAlertDialogBuilder(requireContext()).apply {
                            setTitle(R.string.create_review_dialog_title)
                            setMessage(R.string.create_review_dialog_text)
                            setPositiveButton(R.string.create_review_dialog_ok, null)
                            // The screen closes on any dismissal of the dialog, whether through
                            // the OK button or otherwise.
                            setOnDismissListener { closeScreen() }
                            show()
                        }
                        val event = FbAmProductReviewSendEvent(
                            navArgs.productCode,
                            navArgs.productName,
                            ProductReviewsAnalyticType.REVIEWS,
                            binding.ratingBar.rating.toInt()
                        )
                        analyticsManager.trackEvent(event)
                    }
                    is Result.Failure -> {
                        val trace = result.trace
                        when (trace) {
                            is ValidationErrors -> {
                                // Validation errors come from the view model's own checks and
                                // carry a ValidatedFields value per error.
                                trackValidationError(trace)
                                // The loyalty card error always takes the scroll target; every
                                // other field only takes it while none is set, so otherwise the
                                // first failing field in list order wins.
                                var scrollFieldId: Int? = null
                                trace.errors.forEach { error ->
                                    val errorText = error.message
                                    when (error.field) {
                                        ValidatedFields.LOYALTY_CARD_NUMBER -> {
                                            binding.textInputLayoutLoyaltyCardNumber.setErrorIfChanged(errorText)
                                            scrollFieldId = R.id.textInputLayoutLoyaltyCardNumber
                                        }
                                        ValidatedFields.AUTHOR_NAME -> {
                                            binding.textInputLayoutName.setErrorIfChanged(errorText)
                                            if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutName
                                        }
                                        ValidatedFields.PHONE -> {
                                            binding.textInputLayoutPhone.setErrorIfChanged(errorText)
                                            if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutPhone
                                        }
                                        ValidatedFields.RATING -> {
                                            // The rating error text replaces the label in
                                            // textView2, while scrolling targets textView3.
                                            binding.textView2.text = errorText
                                            if (scrollFieldId == null) scrollFieldId = R.id.textView3
                                        }
                                        ValidatedFields.PROS -> {
                                            binding.textInputLayoutPros.setErrorIfChanged(errorText)
                                            if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutPros
                                        }
                                        ValidatedFields.CONS -> {
                                            binding.textInputLayoutCons.setErrorIfChanged(errorText)
                                            if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutCons
                                        }
                                        ValidatedFields.COMMENT -> {
                                            binding.textInputLayoutBody.setErrorIfChanged(errorText)
                                            if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutBody
                                        }
                                        ValidatedFields.UPLOAD_MEDIA_ITEMS_FAILURE -> {
                                            // A failed media upload asks the user to confirm
                                            // through a dialog instead of marking a field.
                                            showConfirmationDialog()
                                            if (scrollFieldId == null) scrollFieldId = R.id.textViewAddPhotos
                                        }
                                        ValidatedFields.UPLOAD_MEDIA_ITEMS_UPLOADING -> {
                                            showErrorSnackbar(getString(R.string.create_rating_form_error_uploading))
                                            if (scrollFieldId == null) scrollFieldId = R.id.textViewAddPhotos
                                        }
                                        // The rules error sets no scroll target, so on its own it
                                        // does not move the form.
                                        ValidatedFields.REVIEWS_RULES -> {
                                            reviewsRulesCheckBox.isErrorShown = true
                                            showErrorSnackbar(errorText)
                                        }
                                        else -> showErrorSnackbar(errorText)
                                    }
                                }
                                scrollFieldId?.let { scrollToField(it) }
                            }
                            is ServerError -> {
                                // Server errors name fields by string, matched against the field
                                // names grouped under each ValidatedFields value; an empty list
                                // falls back to a parsed snackbar for the whole error.
                                if (trace.errors.isNotEmpty()) {
                                    var scrollFieldId: Int? = null
                                    trace.errors.forEach { error ->
                                        val errorText = error.title
                                        run {
                                            when (error.field) {
                                                in LOYALTY_CARD_NUMBER.fields -> {
                                                    binding.textInputLayoutLoyaltyCardNumber.setErrorIfChanged(errorText)
                                                    scrollFieldId = R.id.textInputLayoutLoyaltyCardNumber
                                                }
                                                in AUTHOR_NAME.fields -> {
                                                    binding.textInputLayoutName.setErrorIfChanged(errorText)
                                                    if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutName
                                                }
                                                in PHONE.fields -> {
                                                    binding.textInputLayoutPhone.setErrorIfChanged(errorText)
                                                    if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutPhone
                                                }
                                                in RATING.fields -> {
                                                    // Unlike the validation path, the server message is
                                                    // formatted into the rating label string rather than
                                                    // replacing it directly.
                                                    binding.textView2.text = getString(R.string.create_review_rating_label, errorText)
                                                    if (scrollFieldId == null) scrollFieldId = R.id.textView3
                                                }
                                                in PROS.fields -> {
                                                    binding.textInputLayoutPros.setErrorIfChanged(errorText)
                                                    if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutPros
                                                }
                                                in CONS.fields -> {
                                                    binding.textInputLayoutCons.setErrorIfChanged(errorText)
                                                    if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutCons
                                                }
                                                in COMMENT.fields -> {
                                                    binding.textInputLayoutBody.setErrorIfChanged(errorText)
                                                    if (scrollFieldId == null) scrollFieldId = R.id.textInputLayoutBody
                                                }
                                                else -> showErrorSnackbar(errorText)
                                            }
                                        }
                                    }
                                    // The scroll happens once after all errors are applied, so
                                    // every failing field is already marked when it comes into
                                    // view.
                                    scrollFieldId?.let { scrollToField(it) }
                                } else {
                                    showParsedErrorSnackbar(trace)
                                }
                            }
                            else -> showParsedErrorSnackbar(trace)
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        super.onSetupLayout(savedInstanceState)
        // Padding follows the keyboard insets so lower fields and the submit button can be
        // scrolled above the keyboard.
        binding.root.fitKeyboardInsetsWithPadding()
        binding.toolbar.setNavigationOnClickListener { closeScreen() }
        binding.stateFlipper.setRetryMethod { viewModel.getData(navArgs.productCode) }
        // The error cleaner is attached to the input layouts that show server or validation
        // errors, so a shown error can be cleared when the user edits the field.
        binding.textInputLayoutLoyaltyCardNumber.addErrorCleaner()
        // The loyalty card input is shaped by a mask, and the submit handler reads the text as
        // displayed.
        binding.editTextLoyaltyCardNumber.applyLoyaltyCardNumberMask()
        binding.textInputLayoutName.apply {
            addErrorCleaner()
            // Hidden until the loaded profile shows whether a name is known, which avoids showing
            // a field that is then hidden a moment later.
            isGone = true
        }
        binding.textInputLayoutPhone.apply {
            addErrorCleaner()
            isGone = true
        }
        // Pros, cons and body get a character counter with a limit; their errors are set through
        // the same layouts.
        binding.textInputLayoutPros.setupCounterLimit()
        binding.textInputLayoutCons.setupCounterLimit()
        binding.textInputLayoutBody.setupCounterLimit()
        // The rating listener receives the whole binding so it can update other views when the
        // rating changes.
        binding.ratingBar.onRatingBarChangeListener = RatingChangeListener(binding)
        // No checks happen here; all values go to the view model as they are, and the outcome
        // returns through completeEvents above.
        binding.buttonCreateReview.setOnClickListener {
            val loyaltyCard = binding.editTextLoyaltyCardNumber.text.toString()
            val name = binding.textField4.text.toString()
            val phone = binding.phoneEditText.text.toString()
            val ratingBarCount = binding.ratingBar.rating.toInt()
            val pros = binding.textField5.text.toString()
            val cons = binding.textField2.text.toString()
            val comment = binding.textField1.text.toString()
            val anonymous = binding.toggleSwitch.isChecked
            // The media items are taken from the upload view as they are at submit time, including
            // items still uploading, which the view model reports as UPLOAD_MEDIA_ITEMS_UPLOADING.
            val mediaUploadViewItems = photoUploadView.items
            val reviewsRulesChecked = reviewsRulesCheckBox.isChecked
            viewModel.validateFieldsAndCreateReview(
                loyaltyCard,
                name,
                phone,
                ratingBarCount,
                pros,
                cons,
                comment,
                anonymous,
                mediaUploadViewItems,
                reviewsRulesChecked
            )
        }
    }

    // The base class uses this button as the submit button of the form.
    override fun onSubmitButton(): StatefulMaterialButton = binding.buttonCreateReview

    // Returns the same picker instance created when the fragment was constructed.
    override fun onFilePicker(): FilePickerPlugin = filePicker
}
