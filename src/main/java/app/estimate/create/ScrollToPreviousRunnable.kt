/*
 * Smoothly scrolls the fragment's recycler to its final position when run, and does nothing while
 * the fragment has no view.
 */
package app.estimate.create

import ru.cynetro.petrovich.profile.databinding.FragmentEstimatesBinding
import ru.cynetro.petrovich.profile.presentation.estimates.EstimatesFragment

class ScrollToPreviousRunnable(
    private val binding: FragmentEstimatesBinding,
    private val fragment: EstimatesFragment
) : Runnable {

    override fun run() {
        val view = fragment.view
        if (view != null) {
            // A missing adapter counts as zero items; with zero there is no valid position, so
            // nothing scrolls. With 5 items the target index is 4.
            var positionToScroll = binding.recycler.adapter?.itemCount ?: 0
            if (positionToScroll > 0) {
                // Переход к последнему элементу списка
                positionToScroll -= 1
                binding.recycler.smoothScrollToPosition(positionToScroll)
            }
        }
    }
}
