/*
 * Navigation directions from the questions screen to question creation, packing productCode and
 * productName into the Bundle under keys the destination must read by the same names.
 */
package app.di.factory

import ru.cynetro.petrovich.R

import android.os.Bundle

import androidx.navigation.NavDirections

internal data class ActionQuestionsFragmentToCreateQuestionFragment(
  /**
   * Product Code
   */
  val productCode: Long,
  /**
   * Product Name
   */
  val productName: String
) : NavDirections {
  override val actionId: Int get() = R.id.action_questionsFragment_to_createQuestionFragment

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putLong("productCode", this.productCode)
    result.putString("productName", this.productName)
    return result
  }
}
