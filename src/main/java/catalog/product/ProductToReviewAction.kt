/*
 * Navigation direction from the product fragment to the review fragment, passing a Review and its
 * ReviewState under the keys "review" and "reviewState". The arguments getter picks putParcelable
 * or putSerializable for each value separately, by checking its declared class at run time.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.widgets.data.model.Review

data class ProductToReviewAction(
    val review: Review,
    val reviewState: ReviewState
) : NavDirections {
  override val actionId: Int get() = R.id.action_product_fragment_to_reviewFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Review::class.java)) {
      result.putParcelable("review", this.review as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Review::class.java)) {
      result.putSerializable("review", this.review as Serializable)
    } else {
      // If Review fails here, the exception leaves before reviewState is written, and it surfaces
      // wherever arguments is read.
      throw UnsupportedOperationException(Review::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // ReviewState is checked on its own, so the two values may be stored in different forms. If
    // ReviewState is an enum that is not Parcelable, it takes the Serializable branch, because
    // every Java enum is Serializable.
    if (Parcelable::class.java.isAssignableFrom(ReviewState::class.java)) {
      result.putParcelable("reviewState", this.reviewState as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ReviewState::class.java)) {
      result.putSerializable("reviewState", this.reviewState as Serializable)
    } else {
      throw UnsupportedOperationException(ReviewState::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String =
    "ActionProductFragmentToReviewFragment(review=$review, reviewState=$reviewState)"
}
