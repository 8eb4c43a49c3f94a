/*
 * Base fragment for the screens that write a review or a question: subclasses supply the view
 * model and the views, and this class wires them together. initPlugins registers the picker
 * plugin. initViews fills the photo-limit text, sets the upload view to camera or gallery images,
 * and builds the rules text with a tappable middle part. bindViewModel sends each media status
 * change to the upload view before subclass bindings run. Upload and reload taps go to the view
 * model's sendPhoto, and the discard dialog either leaves the screen or resends the failed items.
 */
package ru.cynetro.petrovich.catalog.presentation.createrevieworquestion

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.navigation.fragment.findNavController
import favorites.api.link
import dialog.AlertDialogBuilder
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.subfeaturefilepicker.model.PickerOption
import ru.cynetro.petrovich.subfeaturefilepicker.pluginframework.FilePickerPlugin
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploadView
import ru.cynetro.petrovich.subfeaturefilepicker.views.uploadmedia.MediaUploads.UploadedMediaItem

abstract class CreateReviewOrQuestionBaseFragment(@LayoutRes layout: Int) : BaseFragment(layout) {

    abstract val viewModel: CreateReviewOrQuestionViewModel
    abstract val photoUploadView: MediaUploadView
    open val pickerPlugin: FilePickerPlugin get() = onFilePicker()
    open val submitButton: StatefulMaterialButton get() = onSubmitButton()
    abstract val photosLimitView: TextView
    abstract val productImageView: ImageView
    abstract val descriptionView: TextView
    abstract val rulesView: TextView

    override fun injectDependencies() {}

    /**
     * Final, so a subclass cannot skip registering the picker; the superclass's plugins are set up
     * before it is added.
     */
    final override fun initPlugins() {
        super.initPlugins()
        addPlugin(pickerPlugin)
    }

    /** The picker and the submit button, for screens that name them so rather than as properties. */
    open fun onFilePicker(): FilePickerPlugin = pickerPlugin

    open fun onSubmitButton(): StatefulMaterialButton = submitButton

    /** Starts the screen's first load. */
    open fun requestData() {}

    /**
     * The first load is routed to requestData, so subclasses override that instead.
     */
    override fun onLoadData() = requestData()

    fun closeScreen() = viewModel.navigateBack()

    /**
     * Shared observers are attached before the subclass's own bindings in onBindViewModel.
     */
    override fun bindViewModel() {
        bindBaseViewModel(viewModel)
        onBindViewModel()
    }

    fun bindBaseViewModel(viewModel: CreateReviewOrQuestionViewModel) {
        viewModel.run {
            observeNavigationCommands()
            // Each emission is one item carrying its new status, and updateItem redraws just that
            // item.
            mediaFiles.observe {
                photoUploadView.updateItem(it)
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The number shown comes from the view's itemsLimit.
        photosLimitView.text = getString(R.string.photos_limit_text, photoUploadView.itemsLimit.toString())
        photoUploadView.initView(
            filePickerPlugin = pickerPlugin,
            pickOptions = arrayListOf(PickerOption.CAMERA, PickerOption.GALLERY_ONLY_IMAGE),
            maxPhotosSelected = 5
        )
        photoUploadView.apply {
            // Reload and first upload take the same path, so a retry sends the same item object
            // through sendPhoto again.
            onReloadItemClick = { this@CreateReviewOrQuestionBaseFragment.uploadPhoto(it) }
            onUploadItem = { this@CreateReviewOrQuestionBaseFragment.uploadPhoto(it) }
        }
        rulesView.run {
            // Without LinkMovementMethod the clickable span would not react to taps.
            setMovementMethod(LinkMovementMethod.getInstance())
            val text = SpannableStringBuilder().apply {
                append(rulesView.context.getString(R.string.by_clicking_sending))
                append(' ')
                // link is given openReviewRules as its click handler, and builderAction appends
                // the text that forms the linked part.
                link(
                    onClick = viewModel::openReviewRules,
                    builderAction = {
                        append(rulesView.context.getString(R.string.after_moderation))
                    }
                )
                append(' ')
                append(rulesView.context.getString(R.string.delete_rules))
            }
            // SpannedString takes a fixed copy of the builder's text and spans.
            setText(SpannedString(text))
        }
        // Subclass layout setup runs last, after the shared views are configured.
        onSetupLayout(savedInstanceState)
    }

    fun bindProduct(product: ProductDetails) {
        // getOrNull passes null to load when the product has no images, instead of throwing.
        productImageView.load(product.images.getOrNull(DEFAULT_INDEX))
        descriptionView.text = product.title
    }

    fun uploadPhoto(photo: UploadedMediaItem) {
        viewModel.sendPhoto(photo)
    }

    fun showConfirmationDialog() {
        AlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.discard_review_confirmation)
            // Navigates up from this screen first, then dismisses the dialog.
            setPositiveButton(R.string.discard) { dialog, _ ->
                findNavController().navigateUp()
                dialog.dismiss()
            }
            // Resends every item the upload view currently reports as failed.
            setNegativeButton(R.string.continue_action) { _, _ ->
                retryFailedPhotos(this@CreateReviewOrQuestionBaseFragment)
            }
        }.show()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        /**
         * A static helper, so it takes the fragment explicitly to reach its view model and upload
         * view.
         */
        private fun retryFailedPhotos(fragment: CreateReviewOrQuestionBaseFragment) {
            with(fragment.viewModel) {
                sendPhotos(fragment.photoUploadView.failedItems)
            }
        }
    }
}
