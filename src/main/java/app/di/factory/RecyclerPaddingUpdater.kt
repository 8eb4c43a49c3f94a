/*
 * Sets the questions list's bottom padding to the button's height plus its bottom margin plus the
 * dimen_24 buffer.
 */
package app.di.factory

import ru.cynetro.petrovich.R

import ru.cynetro.petrovich.catalog.databinding.FragmentQuestionsBinding

import android.view.ViewGroup

import androidx.core.view.updatePadding

import com.google.android.material.button.MaterialButton

import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsFragment

internal class RecyclerPaddingUpdater(
  private val button: MaterialButton,
  private val fragment: QuestionsFragment,
  private val binding: FragmentQuestionsBinding
) : Runnable {
  override fun run() {
    val fragmentViewCreated = fragment.view != null
    if (fragmentViewCreated) {
      // Zero specs mean UNSPECIFIED, so the button reports its natural size even before layout.
      button.measure(0, 0)
      val verticalBuffer = fragment.resources.getDimensionPixelSize(R.dimen.dimen_24)
      // E.g. 120 + 16 + 48 = 184px; non-margin layout params count as 0.
      val newPaddingBottom = button.measuredHeight +
          ((button.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) +
          verticalBuffer

      binding.recycler.updatePadding(bottom = newPaddingBottom)
    }
  }
}
