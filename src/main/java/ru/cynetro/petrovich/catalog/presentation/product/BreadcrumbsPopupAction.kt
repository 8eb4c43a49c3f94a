/*
 * Toggles the breadcrumbs popup. It is created on the first call and stored on the fragment; then
 * each call shows it if it is closed or dismisses it if it is open.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.view.View
import app.layout.firstChild
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import ru.cynetro.petrovich.commonui.extensions.setVerticalPadding
import ru.cynetro.petrovich.catalog.databinding.ProductContentBinding

internal class BreadcrumbsPopupAction(
    private val fragment: ProductFragment,
    private val binding: ProductContentBinding
) : (List<BreadcrumbItem>) -> Unit {
    override fun invoke(breadcrumbsItems: List<BreadcrumbItem>) {
        if (fragment.popupMenu == null) {
            // The popup is anchored to the first child of the breadcrumbs list. Once it exists,
            // later calls reuse it and ignore the breadcrumbsItems they are given.
            fragment.popupMenu = fragment.breadcrumbsHelper.createPopup(
                fragment = fragment,
                breadcrumbsItems = breadcrumbsItems,
                anchorView = binding.productHeaderContentView.recyclerViewBreadcrumbs.firstChild,
                onItemClick = BreadcrumbItemClickAction(
                    fragment,
                )
            )
        }

        // the helper has to be initialized before the popup state is checked
        fragment.breadcrumbsHelper

        // A null parent on the content view is read as closed, so the same call either opens or
        // closes the popup.
        if (fragment.popupMenu?.contentView?.parent == null) {
            fragment.popupMenu?.show()

            // Opening the popup also closes the specials, info and promo tooltips, so none of them
            // stays over it.
            fragment.dismissSpecialsTooltip()
            fragment.dismissInfoTooltip()
            fragment.dismissPromoTooltip()
        } else {
            fragment.popupMenu?.dismiss()
        }

        fragment.breadcrumbsHelper
        (fragment.popupMenu?.contentView?.parent as? View)?.apply {
            // Runs after both show and dismiss. The vertical padding is set to zero only when the
            // parent exists and is a View.
            setVerticalPadding(0)
        }
    }
}
