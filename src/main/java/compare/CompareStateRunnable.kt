/*
 * Reapplies the fragment's anchored selection to the top product adapter; during a product restore
 * it also replays the scroll progress, collapses the app bar when needed and posts clearRestore.
 */
package compare

import ru.cynetro.petrovich.compare.presentation.details.AnchoredState
import ru.cynetro.petrovich.compare.presentation.details.CompareFragment

internal class CompareStateRunnable(
    val fragment: CompareFragment,
    val screenModel: CompareScreenModel
) : Runnable {

    override fun run() {
        when (val state = fragment.viewModel.anchor.value) {
            is AnchoredState.Anchored -> {
                // An anchored position of -1 is skipped, and the current selection stays as it is.
                if (state.position != -1) {
                    fragment.productTopAdapter.updateSelection(state.position)
                }
            }
            else -> {}
        }
        if (screenModel.isRestoreProduct) {
            // re-assigning the progress pushes it to the bound product holders
            with(fragment.productTopAdapter) { scrollProgress = scrollProgress }
            // A progress of exactly 1 matches a fully collapsed bar, so the app bar is collapsed
            // without animation to agree with it.
            if (fragment.productTopAdapter.scrollProgress == 1f) {
                fragment.binding.appBarLayout.setExpanded(false, false)
            }
            fragment.view?.post(Runnable(fragment::clearRestore))
        }
    }
}
