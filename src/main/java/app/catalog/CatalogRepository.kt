/*
 * Declares the estimate operations: list, get, search, save an item, update an item's count and
 * delete. Each one returns a NavigationCommand.DeepLinkCommand instead of data.
 */
package app.catalog

import ru.cynetro.petrovich.commonmvvm.presentation.base.NavigationCommand

interface CatalogRepository {

  fun getEstimates(): NavigationCommand.DeepLinkCommand

  fun updateEstimate(estimateId: Long, estimateItemId: Long, productCount: Long): NavigationCommand.DeepLinkCommand

  fun saveEstimateItem(
    estimateId: Long,
    dispositionCode: Long,
    productCount: Long,
    estimateType: String
  ): NavigationCommand.DeepLinkCommand

  fun deleteEstimate(estimateId: Long): NavigationCommand.DeepLinkCommand

  fun searchEstimates(query: String): NavigationCommand.DeepLinkCommand

  fun getEstimate(estimateId: Long): NavigationCommand.DeepLinkCommand
}
