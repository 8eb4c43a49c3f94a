/*
 * Shows search results as product cards, each with a cover image, a title and prices, and reports
 * a tap on a card through onProductClicked. The rows come from BaseListAdapter's items list. Each
 * position is cast to SearchProduct when bound, so only SearchProduct entries may be put there.
 * The view holder is an inner class, so its click listener reads the adapter's callback at click
 * time.
 */
package ru.cynetro.petrovich.catalogcore.presentation.search

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import catalog.models.SearchProduct
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.PriceFormatter
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.databinding.ItemSearchProductBinding
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseListAdapter
import app.ui.extensions.inflate

class SearchProductsAdapter(
    private val priceFormatter: PriceFormatter,
) : BaseListAdapter() {

    /**
     * Read when a card is clicked, so reassigning it also changes the action of rows that are
     * already bound.
     */
    var onProductClicked: (SearchProduct) -> Unit = {}

    /**
     * A single layout serves every row, so every holder created here is a SearchProductViewHolder.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_search_product

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchProductViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchProductViewHolder
        holder.bind(items[position] as SearchProduct)
    }

    inner class SearchProductViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_search_product)
    ) {

        private val binding by viewBinding(ItemSearchProductBinding::bind)

        fun bind(item: SearchProduct) = with(binding) {
            root.setOnClickListener { onProductClicked(item) }

            imageViewProductCover.load(item.image)
            textViewTitle.text = item.title

            val price = item.price
            // The retail price is only shown when it differs from the gold price
            textViewRetailPrice.visibility = if (price.gold != price.retail) View.VISIBLE else View.GONE
            textViewPrice.text = priceFormatter.formatCurrency(price.gold, false)
            // Both price texts are set even when the retail line is hidden, so a recycled row
            // never keeps a price from an earlier product.
            textViewRetailPrice.text = priceFormatter.formatCurrency(price.retail, false)
        }
    }

}
