package ru.cynetro.petrovich.catalog.presentation.catalog

import android.view.View
import app.layout.ViewGroupUtils
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import ru.cynetro.petrovich.commonui.extensions.setVerticalPadding

class BreadcrumbsItemsListener(private val fragment: CatalogFragment) : (List<BreadcrumbItem>) -> Unit {
    override fun invoke(it: List<BreadcrumbItem>) {
        // The popup is built once, from the first list; later calls reuse it and ignore their new
        // items.
        if (fragment.breadcrumbsPopup == null) {
            fragment.breadcrumbsPopup = fragment.breadcrumbsHelper.createPopup(
                fragment,
                it,
                ViewGroupUtils.firstChild(fragment.binding.recyclerViewCatalog),
            ) { selectedItem ->
                val isCurrentCategory = selectedItem is BreadcrumbItem.BreadcrumbCategory &&
                    selectedItem.category?.code == fragment.brandArgs.id

                // Title and category are the only handled item types; the title tap repeats the
                // home breadcrumb action.
                when (selectedItem) {
                    is BreadcrumbItem.BreadcrumbTitle -> {
                        fragment.viewModel.goToDeleteEstimate(fragment.categoryId)
                    }
                    is BreadcrumbItem.BreadcrumbCategory -> {
                        // Choosing the category already shown only closes the popup instead of
                        // reloading products.
                        if (isCurrentCategory) {
                            fragment.breadcrumbsPopup?.dismiss()
                        } else {
                            fragment.viewModel.loadBrandProducts(
                                brandId = selectedItem.category?.code!!,
                                categoryId = fragment.categoryId,
                                brandGuid = fragment.brandArgs.guid,
                            )
                        }
                    }
                }
            }
        }

        // Toggle the popup: show it when it is not attached, otherwise hide it
        if (fragment.breadcrumbsPopup?.contentView?.parent == null) {
            // The content parent exists only while shown, so the padding reset after this applies
            // just when opening.
            fragment.breadcrumbsPopup?.show()
        } else {
            fragment.breadcrumbsPopup?.dismiss()
        }

        (fragment.breadcrumbsPopup?.contentView?.parent as? View)?.setVerticalPadding(0)
    }
}
