package reviews

import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment
import ui.binding.ReviewsBinding

class ScrollToLastReviewRunnable(private val binding: ReviewsBinding, private val fragment: ReviewsFragment) : Runnable {

    override fun run() {
        // Runs later, so the fragment's view may already be gone; then nothing happens.
        if (fragment.view != null) {
            val itemCount: Int = binding.recyclerViewReviews.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                // Last adapter position, e.g. 5 items give 4.
                binding.recyclerViewReviews.j0(itemCount - 1)
            }
        }
    }
}
