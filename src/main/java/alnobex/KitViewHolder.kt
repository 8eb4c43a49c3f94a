/*
 * Holds one kit row: it inflates list_item_product_kit, binds it through ItemAlnoBexBinding and
 * sets up the nested photo list once, at construction. The formatters and the click callback are
 * kept as fields for later binding.
 */
package alnobex

import androidx.recyclerview.widget.RecyclerView
import app.catalog.product.ProductPriceFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import app.ui.extensions.addSpacing
import app.ui.extensions.inflate
import photos.adapter.PhotosAdapter2 as PhotosAdapter
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemAlnoBexBinding
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex

/**
 * Holds a kit's content.
 */
internal class KitViewHolder(
    parent: RecyclerView,
    val itemDecorationSize: Int,
    val productHelper: ProductPriceFormatter,
    val priceFormatter: PriceFormatter,
    val onKitClick: (AlnoBex) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.list_item_product_kit)) {

    val binding by viewBinding(ItemAlnoBexBinding::bind)

    /**
     * One photo adapter per holder, reused each time the holder is rebound.
     */
    val photoAdapter = PhotosAdapter()

    /**
     * Runs once per holder, so the spacing decoration is not added again on rebinding.
     */
    init {
        binding.recyclerViewPhotos.adapter = photoAdapter
        binding.recyclerViewPhotos.addSpacing(R.dimen.list_item_photo_margin, 30)
    }
}
