/*
 * Reacts to the create-estimate-title dialog. In CREATE mode it creates a new estimate with the
 * entered title, holding the current product, and it ignores every other mode. The Long argument
 * is never read.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import app.estimate.model.ProductIdWithQty

import ru.cynetro.petrovich.estimatescore.data.model.CreateEstimateOrigin
import ru.cynetro.petrovich.estimatescore.presentation.createestimatetitle.CreateEstimateTitleMode

class CreateEstimateTitleResultListener(
    private val fragment: ProductFragment,
) : Function3<CreateEstimateTitleMode, Long, String, Unit> {
    override fun invoke(mode: CreateEstimateTitleMode, p2: Long, title: String) {
        when (mode) {
            CreateEstimateTitleMode.CREATE -> {
                fragment.run {
                    // The product is added at one increment step, and the request is tagged with
                    // the catalog origin and this screen's analytic name.
                    onEstimateOperationsClickListener.createEstimate(
                        title,
                        listOf(
                            ProductIdWithQty(
                                viewModel.requireProductDetails().guid,
                                viewModel.requireProductDetails().incrementStep
                            )
                        ),
                        CreateEstimateOrigin.CATALOG,
                        analyticScreenName()
                    )
                }
            }

            else -> {}
        }
    }
}
