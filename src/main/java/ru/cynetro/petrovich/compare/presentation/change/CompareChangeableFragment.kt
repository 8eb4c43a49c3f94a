package ru.cynetro.petrovich.compare.presentation.change

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.commonmvvm.extensions.showParsedErrorSnackbar
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.fav.data.cache.CacheStatus

/**
 * A screen whose product can be added to the comparison and removed from it.
 */
interface CompareChangeableFragment {

    /** Opens the comparison list. */
    fun openCompare()

    /** Called once the product has been added to the comparison. */
    fun onCompareChanged()

    /** Shows the product's current comparison state. */
    fun updateCompareState()

    /**
     * Redraws the state on every change of this product's comparison entry while the screen is
     * started (resetCompareOnDestination), and tells the screen of each addition.
     */
    fun <T> observeCompareChanges(
        fragment: BaseFragment,
        delegate: CompareChangeableViewModelDelegate,
        compareFragment: T
    ) where T : CompareChangeableFragment, T : CompareChangeableActions {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                delegate.resetCompareOnDestination(compareFragment)
            }
        }
        delegate.addToCompareState.observe(fragment.viewLifecycleOwner) {
            compareFragment.updateCompareState()
            compareFragment.onCompareChanged()
            fragment.handleAddStatus(it, compareFragment)
        }
        delegate.removeFromCompareState.observe(fragment.viewLifecycleOwner) {
            compareFragment.updateCompareState()
            if (it is CacheStatus.Failure) fragment.showParsedErrorSnackbar(it.error)
        }
    }
}
