/*
 * Describes the navigation action from the estimates list to the dialog of actions on one
 * estimate, with that estimate as its only argument. The arguments Bundle is built anew on every
 * read, and equality and hashing depend only on the estimate, so directions for equal estimates
 * are interchangeable.
 */
package app.estimate.create

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import java.io.Serializable

data class EstimateDialogDirections(
  val estimate: ListedEstimate
) : NavDirections {
  override val actionId: Int get() = R.id.action_estimates_fragment_to_actions_on_estimate_dialog_fragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // The branch is chosen from the class of ListedEstimate, not the instance; if that class
    // implements neither interface, reading arguments throws instead of returning a bundle.
    if (Parcelable::class.java.isAssignableFrom(ListedEstimate::class.java)) {
      // The key "estimate" is what the receiving dialog must read back.
      result.putParcelable("estimate", this.estimate as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ListedEstimate::class.java)) {
      result.putSerializable("estimate", this.estimate as Serializable)
    } else {
      throw UnsupportedOperationException(ListedEstimate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EstimateDialogDirections) return false
    if (estimate != other.estimate) return false
    return true
  }

  public override fun toString(): String =
      "ActionEstimatesFragmentToActionsOnEstimateDialogFragment(estimate=${estimate})"

  public override fun hashCode(): Int {
    var result = estimate.hashCode()
    return result
  }
}
