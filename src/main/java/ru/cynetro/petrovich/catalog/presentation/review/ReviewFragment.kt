/*
 * Shows one review in full, with its photos and comments, taking the review and its initial state
 * from navigation arguments. The review is put into the view model's mutableReview, and the state
 * is saved in ReviewStatesCache. After that, the view is redrawn from two sources: states passed
 * to onStateChanged and reviews emitted by the view model's reviewResult. Both paths first write
 * to or read from the cache, so the cached state and the drawn state stay in step.
 */
package ru.cynetro.petrovich.catalog.presentation.review

import android.os.Bundle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import Pd.AnswerOrCommentAdapter
import app.catalog.ui.ReviewViewBinder
import javax.inject.Inject
import review.listener.ReviewStateListener
import review.photos.ReviewFragmentArgs
import review.photos.ReviewPhotosViewModel
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.databinding.FragmentReviewBinding
import ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto.PhotosWithNumberRemainingPhotosAdapter
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewOperationsPlugin
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import review.states.ReviewStatesCache

class ReviewFragment : BaseFragment(R.layout.fragment_review), ReviewStateListener {

    val binding: FragmentReviewBinding by viewBinding(FragmentReviewBinding::bind)

    val viewModel: ReviewPhotosViewModel by appViewModels()

    private val navArgs by navArgs<ReviewFragmentArgs>()

    val backNavigationEnabled: Boolean = true

    @Inject
    lateinit var reviewHelper: ReviewViewBinder

    @Inject
    lateinit var photosAdapter: PhotosWithNumberRemainingPhotosAdapter

    @Inject
    lateinit var commentsAdapter: AnswerOrCommentAdapter

    @Inject
    lateinit var reviewStatesStorage: ReviewStatesCache

    /**
     * Built lazily on first access. The fragment is passed both as the host and inside the array,
     * and the fragment implements ReviewStateListener.
     */
    private val reviewOperationsPlugin: ReviewOperationsPlugin by lazy {
        ReviewOperationsPlugin(
            this,
            viewModelFactory,
            arrayOf(this),
        )
    }

    override fun injectDependencies() {
        // Despite the method name, this step injects nothing; it seeds the view model with the
        // review from the arguments. onStateChanged reads mutableReview to match review ids, so it
        // stays null until this runs.
        viewModel.mutableReview.value = navArgs.review
    }

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(reviewOperationsPlugin)
    }

    override fun onBindViewModel() {
        with(viewModel) {
            observeNavigationCommands()
            observeReviewResult()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) = with(binding) {
        root.fitTopInsetsWithPadding()
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        // Both click callbacks reorder their arguments the same way when calling openMediaViewer,
        // so either path opens the same viewer.
        reviewFullView.setupView(
            reviewHelper,
            photosAdapter,
            commentsAdapter,
            { review, reviewState, uploadedPhoto, uploadedPhotoList ->
                viewModel.openMediaViewer(uploadedPhotoList, reviewState, review, uploadedPhoto)
            },
            { review, reviewState, uploadedPhoto, uploadedPhotoList ->
                viewModel.openMediaViewer(uploadedPhotoList, reviewState, review, uploadedPhoto)
            },
            reviewOperationsPlugin.clickListener,
        )
        // Saves the initial state from the arguments so that a later getOrUpdateState call has a
        // cached entry for this review.
        reviewStatesStorage.saveState(navArgs.reviewState)
    }

    override fun onStateChanged(state: ReviewState) {
        with(binding) {
            // Only a state belonging to the review shown on this screen is applied
            val review = viewModel.mutableReview.value
            if (review != null && review.reviewId == state.reviewId) {
                reviewStatesStorage.saveState(state)
                reviewFullView.bindReview(review, state)
            }
        }
    }

    private fun ReviewPhotosViewModel.observeReviewResult() {
        observeLiveData(reviewResult) { review ->
            with(binding.reviewFullView) {
                // The state comes from the cache rather than from the arguments, so changes
                // already applied through onStateChanged are kept when a new review result
                // arrives.
                val newState = reviewStatesStorage.getOrUpdateState(review)
                bindReview(review, newState)
            }
        }
    }
}
