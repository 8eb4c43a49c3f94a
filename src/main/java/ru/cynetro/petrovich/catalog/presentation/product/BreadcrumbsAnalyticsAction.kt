/*
 * Sends a categories-tree-open analytics event when the breadcrumbs are tapped while the popup is
 * not on screen.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.product.FbAmProductCategoriesTreeOpenEvent

internal class BreadcrumbsAnalyticsAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        // The != true test treats a popup that is null and one that is hidden the same way, so
        // both are tracked.
        if (fragment.popupMenu?.isShowing != true) {
            fragment.viewModel.requireProductDetails().also { product ->
                product.breadcrumbs.firstOrNull()?.code?.let { code ->
                    fragment.analyticsManager.trackEvent(
                        FbAmProductCategoriesTreeOpenEvent(
                            productCode = product.code,
                            productName = product.title,
                            categoryId = code
                        )
                    )
                }
            }
        }
    }
}
