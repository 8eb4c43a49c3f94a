/*
 * Navigation directions from the reviews screen to the sort picker, passing the available sorts as
 * a parcelable array under the key "sorts". Equals, hashCode and toString go by the array's
 * contents, so two instances built from equal sorts in the same order are equal.
 */
package reviews

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal

class ActionReviewsFragmentToReviewsSortFragment(
  val sorts: Array<SortLocal>
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_reviewsFragment_to_reviewsSortFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putParcelableArray("sorts", this.sorts)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionReviewsFragmentToReviewsSortFragment) return false
    if (!sorts.contentEquals(other.sorts)) return false
    return true
  }

  override fun hashCode(): Int {
    return sorts.contentHashCode()
  }

  override fun toString(): String {
    return "ActionReviewsFragmentToReviewsSortFragment(sorts=${sorts.contentToString()})"
  }
}
