/*
 * Navigation Component direction from the product fragment to the question fragment, carrying one
 * Question under the bundle key "question". The arguments getter builds a new Bundle on each read
 * and picks the Parcelable or Serializable form by checking the Question class at run time.
 */
package catalog.product

import ru.cynetro.petrovich.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ru.cynetro.petrovich.widgets.data.model.Question

data class ProductToQuestionAction(
        val question: Question
) : NavDirections {
  override val actionId: Int get() = R.id.action_product_fragment_to_questionFragment
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested first, so a type that implements both is stored as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
          result.putParcelable("question", this.question as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
          result.putSerializable("question", this.question as Serializable)
      } else
{
    // Thrown only when arguments is read, not when the action is built.
    throw UnsupportedOperationException(Question::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
  }

      return result
    }

  override fun toString(): String = "ActionProductFragmentToQuestionFragment(question=$question)"
  }
