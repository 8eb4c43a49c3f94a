/*
 * Shows customer photos full screen in a pager, with an optional review header above them. All
 * arguments are read lazily from the navigation args, the pager is filled in initViews, and it
 * then jumps to the starting page. Scale factors reported by the adapter are multiplied into
 * zoomScale, which decides whether the back icon, gradient and header are hidden or restored
 * through updateChromeVisibility. Back presses and the toolbar arrow both go through closeViewer,
 * which returns the current page to the caller only when no review was passed.
 */
package ru.cynetro.petrovich.catalog.presentation.customerphotosviewer

import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import navigation.CustomerPhotosPageCallback
import navigation.CustomerPhotosViewerFragmentArgs
import navigation.DestinationsViewModel
import app.catalog.ui.ReviewViewBinder
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentCustomerPhotosViewerBinding
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.media.MediaViewerAdapter
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.commonui.managers.TextHelper
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands

class CustomerPhotosViewerFragment : BaseFragment(R.layout.fragment_customer_photos_viewer) {

    override fun injectDependencies() {}

    companion object {
        /**
         * Restores the back icon and shows the gradient and header only when a review was passed.
         * It does nothing once the fragment has no view, because the binding cannot be used then.
         */
        fun updateChromeVisibility(fragment: CustomerPhotosViewerFragment) {
            fragment.view?.let {
                fragment.requireBinding().toolbar.setNavigationIcon(R.drawable.back_black32x32)
                fragment.requireBinding().viewGradient.isVisible = fragment.review != null
                fragment.requireBinding().includedHeader.root.isVisible = fragment.review != null
            }
        }
    }

    private val binding by viewBinding(FragmentCustomerPhotosViewerBinding::bind)

    private val viewModel by appViewModels<DestinationsViewModel>()
    private val navArgs by navArgs<CustomerPhotosViewerFragmentArgs>()

    @Inject
    lateinit var viewerAdapter: MediaViewerAdapter

    @Inject
    lateinit var reviewHelper: ReviewViewBinder

    @Inject
    lateinit var textHelper: TextHelper

    /**
     * Running product of every scale factor the adapter reports. For example, a pinch of 2 and
     * then 0.5 takes it from 1 to 2 and back to 1, which hides the chrome and then restores it.
     */
    var zoomScale = 1f
    /**
     * Each of these reads the navigation arguments on first access, so none of them can be used
     * before the arguments are available.
     */
    private val items by lazy { navArgs.customerPhotosViewerArgsData.items }
    private val initialPosition by lazy { navArgs.customerPhotosViewerArgsData.position }
    private val review by lazy { navArgs.customerPhotosViewerArgsData.review }
    private val reviewState by lazy { navArgs.customerPhotosViewerArgsData.reviewState }

    override fun bindViewModel() = with(viewModel) {
        observeNavigationCommands(this)
    }

    override fun initViews(savedInstanceState: Bundle?) = with(requireBinding()) {
        // Tied to the view lifecycle, so the callback is removed together with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            closeViewer()
        }
        toolbar.setNavigationOnClickListener {
            closeViewer()
        }
        toolbar.fitTopInsetsWithPadding()

        viewPager.apply {
            viewerAdapter.infiniteScroll = false
            viewerAdapter.scaleListener = {
                zoomScale *= it

                // Если зум более 1, то скрываем хэдер и градиент
                if (zoomScale <= 1) {
                    updateChromeVisibility(this@CustomerPhotosViewerFragment)
                } else if (view != null) {
                    requireBinding().toolbar.navigationIcon = null
                    requireBinding().viewGradient.isVisible = false
                    requireBinding().includedHeader.root.isVisible = false
                }
            }
            viewerAdapter.setItems(items)
            // Swiping is turned off when there is only one photo, because there is no other page
            // to move to.
            isUserInputEnabled = items.size > 1
            adapter = viewerAdapter

            registerOnPageChangeCallback(CustomerPhotosPageCallback(this@CustomerPhotosViewerFragment))
        }

        includedHeader.apply {
            // The header is shown only for a review. A review without a reviewState still shows
            // its body but gets no clickable read-more part.
            root.isVisible = review != null

            review?.let {
                ReviewViewBinder.bindAuthorName(textViewReviewAuthorName, it)
                reviewHelper.bindRating(ratingBarReview, it)
                ReviewViewBinder.bindBody(textViewReviewBody, it, Int.MAX_VALUE)
                textViewReviewBody.isVisible = true

                reviewState?.let { reviewState ->
                    textHelper.fitTextWithAddClickableTextPart(
                        textViewReviewBody,
                        getString(R.string.rate_product_main_content_read_more),
                    ) {
                        // Tapping read more opens the review screen with the review state and
                        // passes no extra navigation options.
                        viewModel.navigate(
                            NavigationCommand.DirectionsCommand(
                                CustomerPhotosViewerFragmentDirections.actionCustomerPhotosViewerFragmentToReviewFragment(
                                    it,
                                    reviewState,
                                ),
                                null,
                            ),
                        )
                    }
                }
            }
        }

        // Runs after the adapter is set, so the target page exists. Passing false jumps straight
        // to it without a scroll animation.
        viewPager.setCurrentItem(initialPosition, false)
    }

    private fun requireBinding() = binding

    /** Opens the pages unzoomed again. */
    fun resetZoom() = viewerAdapter.notifyDataSetChanged()

    private fun closeViewer() {
        // The current page index is returned under the request key only for viewers opened without
        // a review. In both cases the screen then navigates back.
        if (review == null) {
            setFragmentResult(
                "customer_photos_viewer_request_key",
                bundleOf(
                    "customer_photos_viewer_current_image_position_request_result" to
                        requireBinding().viewPager.currentItem,
                ),
            )
        }
        viewModel.navigateBack(null, null)
    }
}
