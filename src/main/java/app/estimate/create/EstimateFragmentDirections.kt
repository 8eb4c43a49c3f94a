/*
 * Describes the navigation action from the estimates list to a single estimate screen, carrying
 * its title, id, product count, creation value and a flag saying whether the list must refresh.
 * arguments packs every field into a fresh Bundle under a key equal to its property name, and the
 * destination must read each one back with the same key and type.
 */
package app.estimate.create

import ru.cynetro.petrovich.R

import android.os.Bundle
import androidx.navigation.NavDirections

data class EstimateFragmentDirections(
  val title: String,
  val id: Long,
  val countProducts: Long,
  val created: Long,
  val needUpdateEstimates: Boolean
) : NavDirections {
  override val actionId: Int get() = R.id.action_estimates_fragment_to_estimate_fragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("id", this.id)
    result.putString("title", this.title)
    result.putLong("countProducts", this.countProducts)
    result.putLong("created", this.created)
    result.putBoolean("needUpdateEstimates", this.needUpdateEstimates)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EstimateFragmentDirections) return false
    if (title != other.title) return false
    if (id != other.id) return false
    if (countProducts != other.countProducts) return false
    if (created != other.created) return false
    if (needUpdateEstimates != other.needUpdateEstimates) return false
    return true
  }

  public override fun toString(): String = "ActionEstimatesFragmentToEstimateFragment(title=$title, id=$id, countProducts=$countProducts, created=$created, needUpdateEstimates=$needUpdateEstimates)"

  /**
   * Fields are folded in declaration order with factor 31, and they are the same fields that
   * equals compares, so equal directions always hash alike.
   */
  public override fun hashCode(): Int {
    var result = title.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + countProducts.hashCode()
    result = 31 * result + created.hashCode()
    result = 31 * result + needUpdateEstimates.hashCode()
    return result
  }
}
