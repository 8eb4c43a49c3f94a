package app.catalog3

import ru.cynetro.petrovich.catalog.databinding.FragmentAddToEstimateBinding
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.AddToEstimateDialogFragment

/**
 * Scrolls the estimates list to its last row, where the paging footer shows a failed page; skipped
 * once the sheet's view is gone.
 */
class ScrollToLastItemRunnable(
    private val binding: FragmentAddToEstimateBinding,
    private val fragment: AddToEstimateDialogFragment
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        binding.recyclerView.adapter?.let { binding.recyclerView.scrollToPosition(it.itemCount - 1) }
    }
}
