/*
 * Builds the catalog breadcrumb menu and the data it shows. makeCrumbs puts a catalog-root crumb
 * first, then appends the product's category crumbs through addCategoryCrumbs. createPopup wraps
 * such a list in a BreadcrumbsAdapter2, shows it in a BreadcrumbsPopupWindow anchored to a view,
 * and passes each clicked item back to the caller as a BreadcrumbItem.
 */
package app.catalog.ui

import ru.cynetro.petrovich.R

import android.content.Context
import android.view.View
import app.date.PopupItemClickListener
import app.date.ScreenSizeWrapper
import app.runnables.BreadcrumbsPopupWindow
import breadcrumbs.BreadcrumbsAdapter2
import ru.cynetro.petrovich.catalog.presentation.breadcrumbs.BreadcrumbItem
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseFragment

class BreadcrumbsPopupFactory(
    val context: Context,
    val listPopupWindowHelper: ScreenSizeWrapper
) {

    fun createPopup(
        fragment: BaseFragment,
        breadcrumbsItems: List<BreadcrumbItem>,
        anchorView: View,
        onItemClick: (BreadcrumbItem) -> Unit
    ): BreadcrumbsPopupWindow {
        val breadcrumbsMenuAdapter = BreadcrumbsAdapter2(breadcrumbsItems)
        val itemHeight = context.resources.getDimensionPixelSize(R.dimen.breadcrumbs_item_height)

        return fragment.requireContext().run {
            val popup2 = BreadcrumbsPopupWindow(this, null, R.attr.listPopupWindowStyle, 0)
            with(popup2) {
                // Three quarters of the screen width in pixels; the multiply runs before the
                // integer divide, so 1080 gives 810.
                width = listPopupWindowHelper.screenSizeHelper.screenRectPx.width() * 3 / 4
                // Tall enough for every row: 5 items of 48 px give 241 px.
                height = breadcrumbsMenuAdapter.count * itemHeight + 1
                setVerticalOffset(resources.getDimensionPixelSize(R.dimen.breadcrumbs_menu_margin))
                // The explicit this selects the popup's property; the right side is the method
                // parameter.
                this.anchorView = anchorView
                setAdapter(breadcrumbsMenuAdapter)

                this.setOnItemClickListener(PopupItemClickListener({ onItemClick(it as BreadcrumbItem) }, breadcrumbsMenuAdapter, popup2))
            }
            popup2
        }
    }

    /**
     * The catalog root, then the product's own category path.
     */
    fun makeCrumbs(product: ProductDetails): ArrayList<BreadcrumbItem> {
        val crumbs = arrayListOf<BreadcrumbItem>(BreadcrumbItem.Catalog(context.getString(R.string.tab_catalog)))
        addCategoryCrumbs(product.breadcrumbs, crumbs)
        return crumbs
    }

    companion object {
        fun addCategoryCrumbs(
            list: List<ShortCategory>,
            listOfCrumbs: ArrayList<BreadcrumbItem>
        ) {
            // Categories with code 0 are dropped and the rest are appended in order to the
            // caller's list, so codes 0, 12 and 34 add two crumbs.
            list.takeIf { it.isNotEmpty() }?.filter { it.code != 0L }?.let {
                listOfCrumbs.addAll(it.map { category -> BreadcrumbItem.Breadcrumb(category) })
            }
        }
    }
}
