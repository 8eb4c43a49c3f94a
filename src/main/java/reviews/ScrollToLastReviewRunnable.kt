/*
 * Runnable that scrolls the review list to its last item. It does nothing when the fragment has no
 * view or the adapter is missing or empty.
 */
package reviews

import ru.cynetro.petrovich.catalog.presentation.reviews.ReviewsFragment
import ru.cynetro.petrovich.catalog.databinding.FragmentReviewsBinding

class ScrollToLastReviewRunnable(private val binding: FragmentReviewsBinding, private val fragment: ReviewsFragment) : Runnable {

    override fun run() {
        if (fragment.view != null) {
            val itemCount: Int = binding.recyclerView.adapter?.itemCount ?: 0
            if (itemCount > 0) {
                binding.recyclerView.scrollToPosition(itemCount - 1)
            }
        }
    }
}
