/*
 * Shows a paged list of full-screen reviews, each drawn together with a per-review state kept in a
 * ReviewStatesCache. Page diffs are computed on Dispatchers.Default and applied on the dispatcher
 * from the theme provider. A state change is first saved to the cache, and then every loaded row
 * with the same reviewId is rebound; binding reads that state back from the cache. The listener
 * and photo callbacks are passed to holders and views, so they must be set before rows are
 * created.
 */
package ru.cynetro.petrovich.catalog.presentation.reviews.full

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import Pd.AnswerOrCommentAdapter
import app.catalog.ui.ReviewViewBinder
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import app.format.DateFormatters
import app.theme.DefaultThemeProvider
import catalog.reviews.full.ReviewFullViewHolder
import kotlinx.coroutines.Dispatchers
import paging.loadstate.PagingLoadStateAdapter
import review.listener.ReviewActionListener
import review.listener.ReviewStateListener
import review.states.ReviewStatesCache
import ru.cynetro.petrovich.catalog.presentation.photos.withnumberremainingphotos.withlastphoto.PhotosWithNumberRemainingPhotosAdapter
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

/**
 * Адаптер для списка отзывов, отображаемых на весь экран.
 */
class ReviewsFullAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory,
    private val reviewStatesStorage: ReviewStatesCache,
    private val reviewHelper: ReviewViewBinder,
    private val dateFormatter: DateFormatters,
    dispatcherProvider: DefaultThemeProvider
) : PagingDataAdapter<Any, RecyclerView.ViewHolder>(
    ItemDiffCallback(),
    dispatcherProvider.uiDispatcher(),
    Dispatchers.Default
),
    ReviewStateListener {

    /**
     * Must be assigned before the first row is created or bound, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var reviewOperationsClickListener: ReviewActionListener
    /**
     * The default does nothing; each bind passes the current value to the view, so a later
     * assignment takes effect when rows are next bound.
     */
    var onPhotoClick: (
        review: Review,
        reviewState: ReviewState,
        photoPreview: UploadedPhoto,
        photos: List<UploadedPhoto>
    ) -> Unit =
        { _, _, _, _ -> }

    var onPhotoWithNumberRemainingClick: (
        review: Review,
        reviewState: ReviewState,
        photoPreview: UploadedPhoto,
        photos: List<UploadedPhoto>
    ) -> Unit =
        { _, _, _, _ -> }

    /**
     * связываем реквест на прогрузку новой страницы со статусом загрузки в футере
     */
    fun withLoadState(footer: PagingLoadStateAdapter): ConcatAdapter {
        // Only the append state (loading of the next page) reaches the footer. Every call adds one
        // more listener.
        addLoadStateListener { state ->
            footer.loadState = state.append
        }

        // The footer is placed after this adapter, and view types are shared between the two
        // adapters instead of being remapped.
        return ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            this,
            footer
        )
    }

    override fun onStateChanged(state: ReviewState) {
        // кэшируем состояние отзыва
        reviewStatesStorage.saveState(state)

        // Scans the whole loaded snapshot, where placeholders and non-Review items are skipped.
        // For example, if the review sits at positions 3 and 7, both positions are rebound.
        val indexes = snapshot().indices
            .filter { position -> (snapshot()[position] as? Review)?.reviewId == state.reviewId }
        if (indexes.isNotEmpty()) {
            indexes.forEach { notifyItemChanged(it) }
        }
    }

    // region view holders
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = ReviewFullViewHolder(
        parent = parent,
        reviewHelper = reviewHelper,
        dateFormatter = dateFormatter,
        onPhotoClick = onPhotoClick,
        onPhotoWithNumberRemainingClick = onPhotoWithNumberRemainingClick,
        reviewOperationsClickListener = reviewOperationsClickListener
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = with(holder as ReviewFullViewHolder) {
        // A null placeholder leaves the holder unbound, and a non-null item that is not a Review
        // throws.
        val review = getItem(position) as Review? ?: return@with
        val state = reviewStatesStorage.getOrUpdateState(review)

        binding
            .reviewView
            .apply {
                // Fresh photo and answer adapters are created on each bind.
                setupView(
                    reviewHelper,
                    PhotosWithNumberRemainingPhotosAdapter(),
                    AnswerOrCommentAdapter(
                        dateFormatter
                    ),
                    onPhotoClick,
                    onPhotoWithNumberRemainingClick,
                    reviewOperationsClickListener
                )

                bindReview(
                    review,
                    state
                )
            }
    }
    // endregion
}
