/*
 * Shows gift products in a RecyclerView list. ListAdapter diffs each submitted list with the
 * callback from the factory. Every row uses the item_gift_product view type, and each holder binds
 * the product at its position.
 */
package ru.cynetro.petrovich.promos.presentation.promoproductsbygift

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import app.promos.gift.PromoGiftProductsViewHolder
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.promos.R

class GiftProductAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) :
    ListAdapter<Product, RecyclerView.ViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Passed into each holder's constructor when the holder is created, so assign it before rows
     * first appear; holders created earlier keep the previous lambda.
     */
    var onGiftProductClick: (Product) -> Unit = {}

    /** Its own view type: the products list beside it in one ConcatAdapter shares the view types. */
    override fun getItemViewType(position: Int): Int = R.layout.item_gift_product

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PromoGiftProductsViewHolder(parent as RecyclerView, onGiftProductClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PromoGiftProductsViewHolder.
        with(holder as PromoGiftProductsViewHolder) {
            bind(getItem(position))
        }
    }
}
