/*
 * Shows the paged reviews of one product in a single RecyclerView that stacks a rating header, a
 * sort bar and the paged reviews with a load-state footer. refreshData sends the product code and
 * a sort to the view model. Its events stream then switches the flipper and the add-review button,
 * its state stream fills the title, rating header and sort text, and its paging stream feeds
 * reviewsAdapter. Load states go back to the view model through loadStateListener, which is
 * registered in initViews and removed in onDestroyView. A sort picked on another screen comes back
 * as a fragment result and starts a reload.
 */
package ru.cynetro.petrovich.catalog.presentation.reviews

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.map
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.numeric.stringOrEmpty
import app.ui.extensions.addDrawableDivider
import app.ui.extensions.removeAllItemDecorations
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import paging.loadstate.PagingLoadStateAdapter
import reviews.AdjustReviewsPaddingRunnable
import reviews.ReviewsFragmentArgs
import reviews.ReviewsViewModel
import reviews.ScrollToLastReviewRunnable
import reviews.SortFilterScrollListener
import reviews2.ReviewsAdapter
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.FragmentReviewsBinding
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewOperationsPlugin
import ru.cynetro.petrovich.catalog.presentation.reviews.full.ReviewsFullAdapter
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.extensions.observeNavigationCommands
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.commonmvvm.presentation.base.appViewModels
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper
import ru.cynetro.petrovich.commonui.extensions.fitTopInsetsWithPadding
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName
import util.result.Result2

class ReviewsFragment : BaseFragment(R.layout.fragment_reviews) {
    private val binding: FragmentReviewsBinding by viewBinding(FragmentReviewsBinding::bind)

    private val viewModel: ReviewsViewModel by appViewModels()
    private val navArgs: ReviewsFragmentArgs by navArgs()

    val sortAvailable: Boolean = true

    /**
     * Lazy so that the lateinit reviewsAdapter is read only on first access, in initPlugins or
     * initViews; reading it before injection would throw UninitializedPropertyAccessException.
     */
    private val reviewOperationsPlugin by lazy {
        ReviewOperationsPlugin(
            fragment = this,
            viewModelFactory = viewModelFactory,
            adapter = arrayOf(reviewsAdapter)
        )
    }

    @Inject
    lateinit var ratingWithDetailedAdapter: ReviewsAdapter

    @Inject
    lateinit var sortFilterItemAdapter: SortFilterItemAdapter

    @Inject
    lateinit var reviewsAdapter: ReviewsFullAdapter
    /**
     * Assigned in initViews; the list order is the on-screen order: rating header first, then the
     * sort bar, then the reviews with their footer.
     */
    private lateinit var adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>

    /**
     * Kept as one stored instance so that onDestroyView can remove exactly the listener added in
     * initViews; a fresh lambda there would not match.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
        viewModel.applyLoadState(loadState)
    }

    /**
     * The first load starts here, using whatever sort the view model already holds.
     */
    override fun injectDependencies() {
        refreshData()
    }

    /**
     * The default is evaluated on each call, so a call without arguments reloads with the sort
     * currently selected in the view model.
     */
    private fun refreshData(sort: SortLocal? = viewModel.selectedSort) {
        viewModel.getData(navArgs.productCode, sort)
    }

    override fun getAnalyticsScreenName(): FbAmAnalyticScreenName = FbAmAnalyticScreenName.PRODUCT_REVIEW

    override fun initPlugins() {
        super.initPlugins()
        addPlugin(reviewOperationsPlugin)
    }

    override fun onBindViewModel() = with(viewModel) {
        observeNavigationCommands(this)

        // stopRefresh is true if any condition holds: no reviews shown, flipper loading or in
        // error, a failure result, or a partial result with more pages. For example, with reviews
        // on screen and content showing, a Success or a Partial without more pages changes
        // nothing.
        observeLiveData(events) { result ->
            val stopRefresh = with(binding.flipper) {
                val loadingViewState = state == StateViewFlipper.State.LOADING
                val isPaged = result is Result2.Partial && result.hasMore
                val error = result is Result2.Failure

                listOf(
                    reviewsAdapter.itemCount == 0,
                    loadingViewState,
                    error,
                    state == StateViewFlipper.State.ERROR,
                    isPaged
                ).any { it }
            }

            if (stopRefresh) {
                when (result) {
                    is Result2.Partial -> {
                        with(binding) {
                            flipper.showLoading()
                            buttonAddReview.isVisible = false
                            recyclerView.scrollToPosition(0)
                        }
                    }

                    is Result2.Success -> {
                        binding.flipper.showContent()
                        binding.buttonAddReview.isVisible = true
                    }

                    is Result2.Failure -> {
                        binding.flipper.setStateError(result.trace)
                        binding.buttonAddReview.isVisible = false
                    }
                }
            }
        }

        observeLiveData(viewModel.state) { data ->
            data.reviewsCount?.let {
                binding.toolbar.title = getString(
                    R.string.page_reviews_title_dynamic,
                    it.toInt().toString()
                )
            }

            // Each emission triggers at most one full refresh of the rating adapter, chosen by the
            // first change found: footer, then rating, then listener.
            data.let {
                // True when either rating or facet is present; when both are null, the header's
                // footer is switched off.
                val itemCount = !(null == data.rating && null == data.facet)
                val ratingChanges = ratingWithDetailedAdapter.rating != data.rating
                ratingWithDetailedAdapter.rating = data.rating

                val ratingListenerChanges =
                    ratingWithDetailedAdapter.ratingListener != data.facet
                ratingWithDetailedAdapter.ratingListener = data.facet

                if (ratingWithDetailedAdapter.hasFooter != itemCount) {
                    ratingWithDetailedAdapter.hasFooter = itemCount
                    ratingWithDetailedAdapter.notifyDataSetChanged()
                } else if (ratingChanges) {
                    ratingWithDetailedAdapter.notifyDataSetChanged()
                } else if (ratingListenerChanges) {
                    ratingWithDetailedAdapter.notifyDataSetChanged()
                }

                // The title of the first selected sort, or an empty string when none is selected,
                // is shared by the adapter and the sticky sort bar.
                val checkedSort = data.sort.firstOrNull { sort -> sort.isSelected }
                val checkedSortText = checkedSort?.title.stringOrEmpty()

                val selectedSortChanged =
                    sortFilterItemAdapter.selectedSort != checkedSortText
                sortFilterItemAdapter.selectedSort = checkedSortText

                // hideFilter is always forced to true; the flag is set only when an earlier value
                // differed.
                val hideFiltersChanged =
                    sortFilterItemAdapter.hideFilter != true
                sortFilterItemAdapter.hideFilter = true

                // The footer is turned on once, on the first state, and the refresh that does so
                // also covers the sort and filter changes.
                if (!sortFilterItemAdapter.showFooter) {
                    sortFilterItemAdapter.showFooter = true
                    sortFilterItemAdapter.notifyDataSetChanged()
                } else if (selectedSortChanged) {
                    sortFilterItemAdapter.notifyDataSetChanged()
                } else if (hideFiltersChanged) {
                    sortFilterItemAdapter.notifyDataSetChanged()
                }

                binding.sortAndFilters.setSelectedSortText(checkedSortText)
                binding.sortAndFilters.setOnSortClickListener {
                    viewModel.openSortScreen()
                }

                // This refresh runs on every emission, so the sort adapter is redrawn even when
                // none of the checks above found a change.
                sortFilterItemAdapter.spacingResId =
                    R.dimen.catalog_item_divider_large_height
                sortFilterItemAdapter.notifyDataSetChanged()
            }
        }

        observeLiveData(pagingData) {
            // submitData with the view lifecycle replaces any earlier submission with the new
            // paging stream.
            reviewsAdapter.submitData(lifecycle, it.map { review -> review })
        }
    }

    override fun onDestroyView() {
        // The adapters are fields of the fragment and outlive the view, so the RecyclerView's
        // reference to them is dropped before the view goes away.
        binding.recyclerView.adapter = null
        // Without this removal, the view model would keep getting load states after the view is
        // destroyed.
        reviewsAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.root.fitTopInsetsWithPadding()

        with(binding.toolbar) {
            setNavigationOnClickListener {
                // Back is sent through the dispatcher, so any registered back callbacks run before
                // the default handling.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            // This fixed title stays until the state supplies a review count.
            title = getString(R.string.page_reviews_title)
        }

        // Retry from the flipper's error view reloads with the view model's selected sort.
        binding.flipper.setRetryMethod(
            this::refreshData
        )

        sortFilterItemAdapter.onSortClick = {
            viewModel.openSortScreen()
        }

        reviewsAdapter.apply {
            addLoadStateListener(loadStateListener)

            // Both photo click kinds open the same media viewer with the full photo list and the
            // tapped photo.
            onPhotoClick = { review, reviewState, uploadedPhoto, uploadedPhotoList ->
                viewModel.openMediaViewer(
                    uploadedPhotoList,
                    reviewState,
                    review,
                    uploadedPhoto
                )
            }

            onPhotoWithNumberRemainingClick = { review, reviewState, uploadedPhoto, uploadedPhotoList ->
                viewModel.openMediaViewer(
                    uploadedPhotoList,
                    reviewState,
                    review,
                    uploadedPhoto
                )
            }

            reviewOperationsClickListener = reviewOperationsPlugin.clickListener
        }

        // The footer's retry asks Paging to retry the failed load. The scroll is posted so that it
        // runs after the list has laid out the error item.
        val loaderAdapter = PagingLoadStateAdapter(
            retry = {
                reviewsAdapter.retry()
            },
            needScrollToError = {
                binding.recyclerView.post(
                    ScrollToLastReviewRunnable(binding, this)
                )
            }
        )

        adapters = listOf(
            ratingWithDetailedAdapter,
            sortFilterItemAdapter,
            reviewsAdapter.withLoadStateFooter(loaderAdapter)
        )

        with(binding.recyclerView) {
            // With no item animator, the frequent notifyDataSetChanged calls redraw without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())

            adapter = ConcatAdapter(ConcatAdapter.Config.DEFAULT, adapters)

            // Existing decorations are cleared first, so the list has only one divider decoration.
            removeAllItemDecorations()
            addDrawableDivider()
            addOnScrollListener(
                SortFilterScrollListener(
                    this@ReviewsFragment,
                    this,
                    binding
                )
            )
        }

        with(binding.sortAndFilters) {
            // The sticky sort bar starts empty until the first state supplies the selected sort
            // title.
            setSelectedSortText("")
            setOnSortClickListener {
                viewModel.openSortScreen()
            }
        }

        with(binding.buttonAddReview) {
            // This runs once, just before the button is first drawn, when its measured size is
            // known, and then removes itself.
            OneShotPreDrawListener.add(
                this,
                AdjustReviewsPaddingRunnable(this, this@ReviewsFragment, binding)
            )
        }

        binding.buttonAddReview.setOnClickListener {
            viewModel.openReviewCreation(navArgs.productCode, navArgs.productName)
        }

        // Only a non-null SortLocal reloads the list; a missing key or a value of another type is
        // ignored.
        setFragmentResultListener("CATALOG_SORT_REQUEST_KEY") { _, bundle ->
            val sort = if (bundle.containsKey("CATALOG_KEY_SORT")) {
                // The typed getParcelable overload exists only from API 33
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("CATALOG_KEY_SORT", SortLocal::class.java)
                } else {
                    // The safe cast turns a parcelable of any other type into null.
                    bundle.getParcelable<Parcelable>("CATALOG_KEY_SORT") as? SortLocal
                }
            } else {
                null
            }
            sort?.let {
                refreshData(it)
            }
        }
    }
}
