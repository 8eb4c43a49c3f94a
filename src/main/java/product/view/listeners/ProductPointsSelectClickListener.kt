/*
 * Handles a click on an unselected button by selecting it, clearing the second button and showing
 * the product's actual and discount prices. It then reapplies price visibility and reports the
 * unit choice.
 */
package product.view.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductPricesAndUnitsView
import ru.cynetro.petrovich.catalogcore.data.model.ProductDetails
import ru.cynetro.petrovich.commoncore.data.model.Price

internal class ProductPointsSelectClickListener(
    private val button: AppCompatTextView,
    private val view: ProductPricesAndUnitsView,
    private val product: ProductDetails,
    private val points: Price,
    private val selected: Boolean
) : View.OnClickListener {

    override fun onClick(clickedView: View) {
        val buttonIsSelected = false
        if (!button.isSelected) {
            button.isSelected = true
            view.binding.secondButton.isSelected = buttonIsSelected
            view.bindPrices(
                view.productHelper.getActualPrice(product),
                view.productHelper.findDiscountPrice(product)
            )
            // This is read after the flags change, so savedSelected and onUnitChanged get the new
            // first-button state. A click on an already selected button does nothing.
            view.savedSelected = view.binding.firstButton.isSelected
            view.updatePriceVisibility(points, selected)
            view.onUnitChanged(view.savedSelected)
        }
    }
}
