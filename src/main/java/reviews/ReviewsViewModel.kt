package reviews

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData as p_2
import app.catalog.model.ReviewsHeader
import catalog.usecase.ReviewsPagingUseCase
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto
import util.result.Result2

/**
 * Holds the reviews header, paging data and chosen sort, and turns taps into navigation commands.
 */
class ReviewsViewModel(
    val inDestinations: ProductHelper,
    private val getPagedReviewsUseCase: ReviewsPagingUseCase
) : BaseViewModel() {

    private val _state = MutableLiveData<ReviewsHeader>()
    val state: LiveData<ReviewsHeader> = _state

    private val _pagingData = MutableLiveData<p_2<Review>>()
    val pagingData: LiveData<p_2<Review>> = _pagingData

    var selectedSort: SortLocal? = null

    private val _events: MutableLiveData<Result2<Unit>> = MutableLiveData()
    val events: LiveData<Result2<Unit>> = _events

    fun openMediaViewer(
        uploadedPhotoList: List<UploadedPhoto>,
        reviewState: ReviewState?,
        review: Review?,
        uploadedPhoto: UploadedPhoto
    ) {
        // The viewer receives only the large URLs, in list order, so position indexes both lists
        // alike.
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
        // Does nothing until a header has been posted to state.
        state.value?.let { state ->
            ActionReviewsFragmentToReviewsSortFragment(sorts = state.sort.toTypedArray())
        }?.let {
            navigate(NavigationCommand.DirectionsCommand(it))
        }
    }

}
