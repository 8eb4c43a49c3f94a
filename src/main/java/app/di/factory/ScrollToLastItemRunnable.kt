package app.di.factory

import ui.binding.QuestionsFragmentBinding
import ru.cynetro.petrovich.catalog.presentation.questions.QuestionsFragment

internal class ScrollToLastItemRunnable(
  private val binding: QuestionsFragmentBinding,
  private val fragment: QuestionsFragment
) : Runnable {
  override fun run() {
    // This may run after the fragment view is gone, and then the binding is left untouched.
    val fragmentViewCreated = fragment.view != null
    if (fragmentViewCreated) {
      val adapterItemCount = binding.recyclerViewQuestions.adapter?.itemCount ?: 0
      // A missing or empty adapter gives a count of 0, and then there is no scroll.
      if (adapterItemCount > 0) {
        binding.recyclerViewQuestions.smoothScrollToPosition(adapterItemCount - 1)
      }
    }
  }
}
