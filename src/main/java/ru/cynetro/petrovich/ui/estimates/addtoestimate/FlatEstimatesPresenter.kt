package ru.cynetro.petrovich.ui.estimates.addtoestimate

import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateFlat
import ru.cynetro.petrovich.data.remote.requestsparams.AddProductsToEstimateParams
import ru.cynetro.petrovich.data.repository.EstimateRepository
import ru.cynetro.petrovich.ui.base.BasePresenter

/**
 * Adding a product to an estimate: the user's estimates, a page at a time as the list reaches its
 * end; the product goes into the chosen one with the amount asked, or into a new estimate.
 */
class FlatEstimatesPresenter @Inject constructor(
    private val estimateRepository: EstimateRepository
) : BasePresenter<FlatEstimatesView>() {

    private val flatEstimates = mutableListOf<EstimateFlat>()
    private var loading = false
    private var allLoaded = false

    fun loadFlatEstimates(recyclerView: RecyclerView) {
        flatEstimates.clear()
        allLoaded = false
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !loading && !allLoaded && !list.canScrollVertically(1)) loadPage()
            }
        })
        view?.showLoading()
        loadPage()
    }

    private fun loadPage() {
        loading = true
        val firstPage = flatEstimates.isEmpty()
        subscribe(estimateRepository.getFlatEstimates(flatEstimates.size, PAGE_SIZE), { page ->
            loading = false
            allLoaded = page.size < PAGE_SIZE
            flatEstimates.addAll(page)
            view?.showContent()
            view?.showFlatEstimates(flatEstimates.toList())
        }, {
            loading = false
            if (firstPage) view?.showLoadingError() else view?.showError(errorMessage(it))
        })
    }

    /** A new estimate for the product. */
    fun onProductAddClick(productId: String) {
        view?.openCreateEstimate(productId)
    }

    fun onFlatEstimateSelected(estimateId: String) {
        view?.showQuantityDialog(estimateId)
    }

    fun addProductToEstimate(estimateId: String, productId: String, quantity: Float) {
        view?.showProgress()
        subscribe(estimateRepository.addProductsInEstimate(estimateId, AddProductsToEstimateParams(productId, quantity)), {
            view?.hideProgress()
            view?.showSuccessDialog(it)
        }, {
            view?.hideProgress()
            view?.showError(errorMessage(it))
        })
    }

    /** The user chose to see the estimate the product went into. */
    fun confirmAddToEstimate(estimate: Estimate) {
        view?.openEstimate(estimate)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
