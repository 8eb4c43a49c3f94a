/*
 * One View.OnClickListener serves several lists. kind picks a branch, and each branch casts the
 * untyped owner, item and extra to the types it expects. Kind 0 reports a banner tap with the
 * holder's position. Kind 1 passes the tap to the estimate title holder. Kind 2 switches a product
 * to its main unit and shows new prices. Kind 3 flips a compare lock. Any other value toggles a
 * section checkbox.
 */
package catalog.dashboard

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import binding2.ItemCheckboxBinding
import compare.CompareProductGridBinding
import dashboard.DashboardPromoOrCategory
import zenridor.FavCategoryFilterViewHolder
import app.zenridor.model.ZenriDorSection
import app.catalog.product.ProductPriceFormatter
import ru.cynetro.petrovich.catalog.presentation.dashboard.adapters.CatalogDashboardPromoAndCategoryAdapter
import ru.cynetro.petrovich.catalog.presentation.product.addtoestimate.EstimatesTitlesAdapter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.compare.presentation.view.CompareProductGridView
import ru.cynetro.petrovich.estimatescore.data.model.ListedEstimate

/** Click listener shared by several lists; [kind] selects which action runs. */
class ItemClickListener(
    val kind: Int,
    val owner: Any,
    val item: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If kind does not match the objects passed in, a ClassCastException is thrown at tap
        // time, not at construction.
        when (kind) {
            0 -> with(owner as CatalogDashboardPromoAndCategoryAdapter) {
                // adapterPosition is read at tap time, so it reflects any moves since binding; it
                // can be RecyclerView.NO_POSITION if the holder is detached.
                onBannerClick?.invoke(item as DashboardPromoOrCategory, (extra as CatalogDashboardPromoAndCategoryAdapter.CategoryViewHolder).adapterPosition)
            }
            1 -> EstimatesTitlesAdapter.EstimateTitleViewHolder.dispatchItemClick(
                owner as EstimatesTitlesAdapter,
                item as ListedEstimate,
                extra as EstimatesTitlesAdapter.EstimateTitleViewHolder,
            )
            2 -> (extra as Product).apply {

                val textView = owner as AppCompatTextView
                val binding = item as ProductViewHolder
                // Acts only when this unit view is not yet selected, so repeated taps on it change
                // nothing.
                if (!textView.isSelected) {
                    textView.isSelected = true
                    // Records the main unit for this product's guid and deselects the alternative
                    // unit, so the stored state and both views agree.
                    binding.productsUnitStates.put(guid, true)
                    binding.binding.alternativeUnit.isSelected = false
                    val actualPrice =
                        ProductPriceFormatter.getActualPrice(price)
                    val discountPrice =
                        ProductPriceFormatter.findDiscountPrice(price)
                    binding.bindPrices(actualPrice, discountPrice)
                    binding.onProductUnitChange.invoke(unitTitle)
                }
            }
            3 -> (extra as Product).apply {
                with(owner as CompareProductGridBinding) {
                    // The lock button is set to the opposite of the view's current selection
                    // before the view's callback gets the product.
                    buttonLock.isSelected = !(item as CompareProductGridView).isSelected
                    (item as CompareProductGridView).onLockClick.invoke(this@apply)
                }
            }
            else ->
                with(owner as ItemCheckboxBinding) {
                    val zenriDorSection = extra as ZenriDorSection
                    // The checkbox is flipped here, and then the section code goes to the holder's
                    // listener.
                    checkBox.isChecked = !checkBox.isChecked
                    (item as FavCategoryFilterViewHolder).onItemClickListener.invoke(zenriDorSection.code)
                }
        }
    }
}
