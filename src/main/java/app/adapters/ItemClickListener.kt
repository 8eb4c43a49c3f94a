/*
 * Handles clicks for several views with one listener, choosing an action by an integer code and
 * casting its untyped receiver and two parameters to the types that action needs. Code 0 passes a
 * review and its state to the review holder's read-more callback. Code 1 switches a product card
 * to its unit display. Any other code reports a banner click. Each code must be paired with
 * arguments of matching types, or the casts throw ClassCastException on click.
 */
package app.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.cynetro.petrovich.catalog.presentation.reviewoperations.ReviewState
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.promocore.presentation.banner.BannersAdapter
import ru.cynetro.petrovich.widgets.data.model.Review

class ItemClickListener(
    private val method: Int,
    private val instance: Any,
    private val parameter1: Any?,
    private val parameter2: Any?
) : View.OnClickListener {

        override fun onClick(view: View) {
            when (method) {
                0 -> {
                    val item = parameter1 as Review
                    val state = parameter2 as ReviewState
                    (instance as ReviewItemViewHolder).onReadMoreClick(item, state)
                }
                1 -> {
                    val textView = instance as AppCompatTextView
                    val viewHolder = parameter1 as ProductViewHolder
                    val item = parameter2 as Product
                    // Acts only when the text view is not already selected, so repeated taps on it
                    // do not rebind prices or re-send the unit change.
                    if (!textView.isSelected) {
                        textView.isSelected = true
                        // Stores false under this product's guid in the holder's per-product map
                        // and deselects the binding's selectView, keeping the two toggles mutually
                        // exclusive.
                        viewHolder.productsUnitStates.put(item.guid, false)
                        viewHolder.binding.selectView.isSelected = false
                        viewHolder.bindPrices(
                            viewHolder.priceFormatter.findPriceNullable(item),
                            viewHolder.priceFormatter.findDiscountPriceNullable(item)
                        )

                        viewHolder.onProductUnitChange(item.unit)
                    }
                }
                else -> {
                    val controller = instance as BannersAdapter
                    val item = parameter1 as Promo
                    val viewHolder = parameter2 as BannersAdapter.BannerViewHolder
                    // The position is read at click time, so it reflects where the holder sits
                    // then; RecyclerView returns NO_POSITION (-1) if the holder is no longer
                    // bound.
                    controller.onBannerClicked(item, viewHolder.bindingAdapterPosition)
                }
            }
        }
}
