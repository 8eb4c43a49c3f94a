/*
 * What SearchTordeTecPresenter asks of the search screen: showing hints, results and load states,
 * marking a row pending and then updating it, and handing the changed estimate back through
 * returnUpdatedEstimate.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail.searchestimateproducts

import ru.cynetro.petrovich.data.model.Estimate
import ru.cynetro.petrovich.data.model.EstimateItem
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.remote.datamodels.SearchSuggestData

interface SearchTordeTecView {
    fun showSearchResults(products: List<Product>)
    fun showResetSearch()
    fun setToolbarTitle(searchQuery: String)
    fun hideKeyboard()
    fun clearProducts()
    fun showEstimateItems(tordeTec: List<EstimateItem>)
    fun returnUpdatedEstimate(updatedEstimate: Estimate)
    fun showSearchSuggestions(searchSuggestData: SearchSuggestData?)
    fun updateProduct(product: Product, position: Int)
    fun updateProductState(product: Product, position: Int)
    fun showContent()
    fun showLoading()
    fun showError()
    fun showMessage(message: String)
}
