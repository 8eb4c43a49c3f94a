/*
 * Describes a navigation action from the customer photos viewer to the review screen, carrying a
 * review and its state. The Navigation component reads actionId to choose the destination and
 * reads arguments to get both values in a Bundle. Each value is stored under its own key: as
 * Parcelable when its class implements it, otherwise as Serializable. If the class supports
 * neither, building the Bundle throws.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

data class ActionCustomerPhotosViewerFragmentToReviewFragment(
    val review: Review,
    val reviewState: ReviewState
) : NavDirections {
    override val actionId: Int = R.id.action_customerPhotosViewerFragment_to_reviewFragment

    /**
     * Recomputed on each access, so every read builds a new Bundle.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class rather than the instance, so every call
            // takes the same branch, and the cast matches the put method chosen.
            if (Parcelable::class.java.isAssignableFrom(Review::class.java)) {
                result.putParcelable("review", review as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Review::class.java)) {
                result.putSerializable("review", review as Serializable)
            } else {
                throw UnsupportedOperationException(Review::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same selection as for review, stored under the key reviewState.
            if (Parcelable::class.java.isAssignableFrom(ReviewState::class.java)) {
                result.putParcelable("reviewState", reviewState as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReviewState::class.java)) {
                result.putSerializable("reviewState", reviewState as Serializable)
            } else {
                throw UnsupportedOperationException(ReviewState::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
