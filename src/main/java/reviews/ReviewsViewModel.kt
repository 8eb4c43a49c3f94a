/*
 * Holds the reviews screen's data: the header with its sorts, the paged review list, load-state
 * events and the chosen sort. getData starts paging through ReviewsDataLoader, which is given this
 * view model, and remembers the sort. The fragment passes load states back through applyLoadState.
 * The open methods build navigation directions and send them through navigate. openSortScreen does
 * nothing until a header has been posted to state.
 */
package reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import app.catalog.model.ReviewsHeader
import catalog.usecase.ReviewsPagingUseCase
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsDataLoader
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto
import util.result.Result2

class ReviewsViewModel(
    val inDestinations: ProductHelper,
    val pagedReviewsUseCase: ReviewsPagingUseCase
) : BaseViewModel() {

    /**
     * Internal rather than private, so the header can be posted from outside this class within the
     * module.
     */
    internal val _state = MutableLiveData<ReviewsHeader>()
    val state: LiveData<ReviewsHeader> = _state

    private val _pagingData = MutableLiveData<PagingData<Review>>()
    val pagingData: LiveData<PagingData<Review>> = _pagingData

    /**
     * The sort given in the last getData call, or null if that call had none.
     */
    var selectedSort: SortLocal? = null

    private val _events: MutableLiveData<Result2<*>> = MutableLiveData()
    val events: LiveData<Result2<*>> = _events

    /** Pages the product's reviews in [sort]'s order (newest first without one). */
    fun getData(productCode: Long, sort: SortLocal?) {
        selectedSort = sort
        launchPagingData(ReviewsDataLoader(this, productCode, sort), _pagingData)
    }

    /** The list's first page loading, shown or failed, as the screen's state. */
    fun applyLoadState(loadState: CombinedLoadStates) = _events.applyLoadState(loadState, false)

    fun openReviewCreation(productCode: Long, productName: String) {
        navigate(inDestinations.toCreateReview(productCode, productName))
    }

    fun openMediaViewer(
        uploadedPhotoList: List<UploadedPhoto>,
        reviewState: ReviewState?,
        review: Review?,
        uploadedPhoto: UploadedPhoto
    ) {
        // Photos are passed by their large URLs. The position is the index of uploadedPhoto in the
        // list, for example 2 for the third of five photos, or -1 when the photo is not in the
        // list.
        uploadedPhotoList.map { it.urlLarge }
            .map { MediaContentItem.Photo(it) }
            .let { photos ->
                val photoPosition = uploadedPhotoList.indexOf(uploadedPhoto)
                ActionReviewsFragmentToMediaViewerGraph(
                    items = photos.toTypedArray(),
                    position = photoPosition
                )
            }.let {
                navigate(NavigationCommand.DirectionsCommand(it))
            }
    }

    fun openSortScreen() {
        // With no header yet, both lets give null, so no navigation happens.
        state.value?.let { state ->
            ActionReviewsFragmentToReviewsSortFragment(sorts = state.sort.toTypedArray())
        }?.let {
            navigate(NavigationCommand.DirectionsCommand(it))
        }
    }

}
