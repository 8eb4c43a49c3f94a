/*
 * Turns a tapped uploaded photo into a navigation command. The command opens the media viewer on
 * the whole photo list, starting at that photo's index. reviewResult exposes mutableReview as
 * LiveData, and both properties are public.
 */
package review.photos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.cynetro.petrovich.catalog.presentation.customerphotosviewer.CustomerPhotosViewerArgsData
import ru.cynetro.petrovich.catalog.presentation.mediaviewer.MediaContentItem
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseViewModel
import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand
import ru.cynetro.petrovich.widgets.data.model.Review
import ru.cynetro.petrovich.widgets.data.model.UploadedPhoto

class ReviewPhotosViewModel @Inject constructor(
  val destinations: ReviewPhotosDestinations
) : BaseViewModel() {

  val mutableReview = MutableLiveData<Review>()
  val reviewResult: LiveData<Review> = mutableReview

  fun openMediaViewer(
    uploadedPhotoList: List<UploadedPhoto>,
    currentPhotoReviewState: ReviewState?,
    currentPhotoReview: Review?,
    uploadedPhoto: UploadedPhoto
  ) {
    // Each photo becomes a Photo item built from its large URL. List order is kept, so indexes
    // still line up with uploadedPhotoList.
    val contentItems =
      uploadedPhotoList.map { MediaContentItem.Photo(it.urlLarge) }
    // indexOf relies on equals and returns the first match. A photo that is not in the list gives
    // -1, which is passed on unchanged.
    val position = uploadedPhotoList.indexOf(uploadedPhoto)
    val args = CustomerPhotosViewerArgsData(
      items = contentItems,
      position = position,
      reviewState = currentPhotoReviewState,
      review = currentPhotoReview
    )
    // Only items and position reach the directions. The reviewState and review stored in args are
    // not passed on to navigation.
    val dir = ActionReviewFragmentToMediaViewerGraph(
      items = args.items.toTypedArray(),
      position = args.position
    )
    navigate(NavigationCommand.DirectionsCommand(directions = dir))
  }

}
