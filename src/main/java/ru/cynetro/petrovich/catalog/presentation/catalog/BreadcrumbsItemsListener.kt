/*
 * Toggles a popup of breadcrumb items. The popup is built once through the fragment's
 * breadcrumbsPopupFactory, anchored to the recycler view's first child, and cached in the
 * fragment's breadcrumbPopupWindow. Every call then shows the popup if it is not attached or
 * dismisses it if it is. Afterwards it sets the vertical padding of the popup content's parent
 * view to zero.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import android.view.View
import app.layout.firstChild
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import ru.cynetro.petrovich.commonui.extensions.setVerticalPadding

class BreadcrumbsItemsListener(private val fragment: CatalogFragment) : (List<BreadcrumbItem>) -> Unit {
    override fun invoke(it: List<BreadcrumbItem>) {
        // The item list is used only when the popup is first built, so later calls reuse the
        // cached popup with its first items.
        if (fragment.breadcrumbPopupWindow == null) {
            fragment.breadcrumbPopupWindow = fragment.breadcrumbsPopupFactory.createPopup(
                fragment,
                it,
                fragment.binding.recyclerView.firstChild,
            ) { selectedItem ->
                val isCurrentCategory = selectedItem is BreadcrumbItem.Breadcrumb &&
                    selectedItem.shortCategory.code == fragment.catalogArgs.categoryCode

                // Catalog opens the dashboard through the breadcrumbs adapter. A Breadcrumb whose
                // code equals catalogArgs.categoryCode only closes the popup. Any other Breadcrumb
                // loads brand products for that code with catalogArgs.brandSlug.
                when (selectedItem) {
                    is BreadcrumbItem.Catalog -> {
                        fragment.breadcrumbsAdapter.needOpenCatalogDashboard()
                    }
                    is BreadcrumbItem.Breadcrumb -> {
                        if (isCurrentCategory) {
                            fragment.breadcrumbPopupWindow?.dismiss()
                        } else {
                            fragment.viewModel.loadBrandProducts(
                                categoryId = selectedItem.shortCategory.code,
                                storeId = fragment.estimateId,
                                brandSlug = fragment.catalogArgs.brandSlug,
                            )
                        }
                    }
                }
            }
        }

        // Toggle the popup: show it when it is not attached, otherwise hide it
        if (fragment.breadcrumbPopupWindow?.contentView?.parent == null) {
            fragment.breadcrumbPopupWindow?.show()
        } else {
            fragment.breadcrumbPopupWindow?.dismiss()
        }

        (fragment.breadcrumbPopupWindow?.contentView?.parent as? View)?.setVerticalPadding(0)
    }
}
