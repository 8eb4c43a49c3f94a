/*
 * Turns a breadcrumb tapped in the popup into a navigation call on the fragment's view model. The
 * destination depends on the item's subtype.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem

internal class BreadcrumbItemClickAction(private val fragment: ProductFragment) :
    (BreadcrumbItem) -> Unit {
    override fun invoke(breadcrumbItemInPopup: BreadcrumbItem) {
        when (breadcrumbItemInPopup) {
            is BreadcrumbItem.Catalog -> {
                val vm = fragment.viewModel
                // A Catalog item goes to the same openFavorites destination as a tap on the
                // breadcrumb title.
                vm.navigate(vm.outDestinations.openFavorites())
            }

            is BreadcrumbItem.Breadcrumb -> {
                val vm = fragment.viewModel
                val categoryCode = breadcrumbItemInPopup.shortCategory.code
                val estimateId = fragment.estimateId

                // The category code and the fragment's estimate id are passed. The third argument
                // is null here; FastLinkClickAction fills it with a filter string.
                vm.navigate(
                    vm.outDestinations.openMediaViewer(categoryCode, estimateId, null),
                )
            }
        }
    }
}
