package operations

import app.estimate.model.ProductIdWithQty
import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.FbAmAnalyticScreenName

/**
 * The estimate operations a screen asks the estimate operations plugin for, as the estimates list
 * calls them: openEstimate renames, showEstimate removes, copyEstimate copies under a new title.
 */
interface EstimateOperationsListener {
    fun openEstimate(id: Long, title: String)

    fun createEstimate(
        title: String,
        products: List<ProductIdWithQty>,
        createEstimateOrigin: CreateEstimateOrigin,
        screenName: FbAmAnalyticScreenName,
    )

    fun showEstimate(estimate: ListedEstimate)

    fun copyEstimate(id: Long, title: String)
}
