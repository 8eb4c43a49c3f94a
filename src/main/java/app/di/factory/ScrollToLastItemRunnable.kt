/*
 * Smoothly scrolls the questions list to its last item, skipping the work when the fragment has no
 * view.
 */
package app.di.factory

import ru.cynetro.petrovich.catalog.databinding.FragmentQuestionsBinding
import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsFragment

internal class ScrollToLastItemRunnable(
  private val binding: FragmentQuestionsBinding,
  private val fragment: QuestionsFragment
) : Runnable {
  override fun run() {
    val fragmentViewCreated = fragment.view != null
    if (fragmentViewCreated) {
      val adapterItemCount = binding.recycler.adapter?.itemCount ?: 0
      if (adapterItemCount > 0) {
        // The last index is count minus one, e.g. 5 items scroll to position 4.
        binding.recycler.smoothScrollToPosition(adapterItemCount - 1)
      }
    }
  }
}
