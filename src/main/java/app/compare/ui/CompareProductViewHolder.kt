/*
 * Builds one product column of the compare list. It inflates the item layout into the RecyclerView
 * and binds it lazily through the view-binding delegate. In init it configures the root view with
 * the click callbacks, formatters and anchoring check, then forces the given width and applies the
 * starting progress.
 */
package app.compare.ui

import androidx.recyclerview.widget.RecyclerView
import app.catalog.product.ProductPriceFormatter
import ru.cynetro.petrovich.catalogcore.data.model.Product
import app.catalog.product.RatingBinder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.ui.extensions.inflate
import ru.cynetro.petrovich.compare.R
import ru.cynetro.petrovich.compare.databinding.ItemCompareProductBinding

class CompareProductViewHolder(
    parent: RecyclerView,
    width: Int,
    productHelper: ProductPriceFormatter,
    priceFormatter: PriceFormatter,
    reviewsHelper: RatingBinder,
    onLockClick: (Product) -> Unit,
    onCloseClick: (Long) -> Unit,
    onProductClick: (Product) -> Unit,
    isAnchored: (Long) -> Boolean,
    progress: Float
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_compare_product)) {

    val binding: ItemCompareProductBinding by viewBinding()

    init {
        with(binding.root) {
            configure(
                onLockClick,
                onCloseClick,
                onProductClick,
                productHelper,
                priceFormatter,
                reviewsHelper,
                isAnchored
            )
            // The layoutParams are read, their width is changed, and they are assigned back, so
            // the view requests a new layout with the new width. Changing the width field without
            // the assignment would not request that layout.
            layoutParams = this.layoutParams.also { it.width = width }
            setProgress(progress)
        }
    }
}
