package ru.cynetro.petrovich.profile.presentation.estimate.pages.base

import android.os.Bundle
import app.estimate.model.Estimate
import estimate.ui.EstimateFragmentCallbacks
import estimate.ui.EstimateView
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.databinding.FragmentEstimatePageBinding
import ru.cynetro.petrovich.profile.presentation.estimate.EstimatePage
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Base for estimate pages that take the estimate id and shared state from a parent fragment
 * implementing EstimateFragmentCallbacks. Subclasses supply loading, page identity and a ready
 * hook. The base reloads from injectDependencies, refreshEstimate and the state flipper's retry.
 * selectPage applies a bottom inset to the list and the flipper.
 */
abstract class EstimatePageFragment : BaseFragment(R.layout.fragment_estimate_page), EstimateView {

    protected abstract fun loadEstimate(estimateId: Long)
    protected abstract fun getEstimatePage(): EstimatePage
    protected abstract fun onPageReady()

    protected val binding: FragmentEstimatePageBinding by viewBinding(FragmentEstimatePageBinding::bind)
    protected var parentListener: EstimateFragmentCallbacks? = null


    override fun injectDependencies() {
        // Needs the parent to be attached as EstimateFragmentCallbacks already, otherwise
        // getEstimateId throws.
        loadEstimate(getEstimateId())
    }

    fun getPageState(): Estimate? {
        parentListener?.getEstimateState()
        // Reads the parent directly, and any exception from getEstimateState becomes null.
        return runCatching { (parentFragment as? EstimateFragmentCallbacks)?.getEstimateState() }.getOrNull()
    }

    override fun getCurrentPage(): EstimatePage = getEstimatePage()

    override fun refreshEstimate() = loadEstimate(getEstimateId())

    override fun selectPage(bottomPadding: Int) {
        with(binding.recyclerView) {
            // Only the bottom padding changes.
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
        binding.stateFlipper.setBottomPadding(bottomPadding)
    }

    override fun onDestroyView() {
        parentListener = null
        super.onDestroyView()
    }

    override fun onSetupLayout(savedInstanceState: Bundle?) {
        // Cached here and cleared in onDestroyView.
        parentListener = parentFragment as? EstimateFragmentCallbacks
        binding.stateFlipper.setRetryMethod { loadEstimate(getEstimateId()) }
        binding.stateFlipper.showLoading()
        onPageReady()
    }

    protected fun getEstimateId(): Long {
        parentListener?.getEstimateId()
        // Throws if the parent does not implement the callbacks or returns null.
        return (parentFragment as? EstimateFragmentCallbacks)?.getEstimateId()
            ?: throw IllegalStateException("estimate id can't be null")
    }

}
