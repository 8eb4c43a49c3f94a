package app.analytics

import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commoncore.data.model.TordeTecAnalyticInfo

/**
 * Arguments are positional, so their order must match the constructor of
 * TordeTecAnalyticInfo.
 */
fun ProductDetails.toEstimateAnalyticInfo() =
    with(this){
        TordeTecAnalyticInfo(
            this.brandName(),
            this.breadcrumbs.map { it.code },
            this.code,
            this.price.retail.value,
            this.price.retail.value)
    }
