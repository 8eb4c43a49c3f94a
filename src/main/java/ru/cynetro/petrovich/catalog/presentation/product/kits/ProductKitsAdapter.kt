/*
 * Shows product kits in a looping list. Each adapter position is mapped to a kit before binding.
 * Each bind fills one kit card with its title, a capped strip of product photos, the formatted
 * price, an optional old price, a bonus badge and the action button. Holder creation captures the
 * current margin resource, the formatters and the click callback.
 */
package ru.cynetro.petrovich.catalog.presentation.product.kits

import app.viewholder.LoopingAdapter
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import photos.adapter.PhotosAdapter2.PhotosAdapterItem
import photos.adapter.PhotosAdapter2.PhotosAdapterItem.NumberRemainingPhotosItem
import photos.adapter.PhotosAdapter2.PhotosAdapterItem.PhotoItem
import app.catalog.product.ProductPriceFormatter
import alnobex.KitViewHolder as AlnoBexViewHolder
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex

class ProductKitsAdapter(
    val productHelper: ProductPriceFormatter,
    val priceFormatter: PriceFormatter,
) : LoopingAdapter<AlnoBex, RecyclerView.ViewHolder>() {
    // Dimension resource used as the bottom margin of each kit card.
    var itemBottomMarginRes = R.dimen.catalog_breadcrumbs_padding

    /**
     * Defaults to a no-op. Reassigning it only affects holders created afterwards, because the
     * current value is handed to each holder at creation.
     */
    var onButtonSeeKitClick: (AlnoBex) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent must be a RecyclerView, or the cast throws.
        return AlnoBexViewHolder(parent as RecyclerView, itemBottomMarginRes, productHelper, priceFormatter, onButtonSeeKitClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AlnoBexViewHolder

        // Raw positions are translated before indexing items, so the looping adapter's positions
        // never index the list directly.
        val viewPosition = getWrappedPosition(position)

        val item = items[viewPosition]

        item as AlnoBex

        val binding = holder.binding

        (binding.cardView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The margin is resolved from the holder's own resource on every bind. Writing
            // layoutParams back makes the changed margin take effect.
            val bottomMargin = binding.root.resources.getDimensionPixelSize(holder.itemDecorationSize)

            updateMarginsRelative(bottom = bottomMargin)

            binding.cardView.layoutParams = this
        }

        binding.titleView.text = item.title

        // Shows at most MAX_VISIBLE_PHOTOS_COUNT entries; when there are more, the last one counts the rest.
        holder.photoAdapter.setItems(
            item.products
                .map { it.product.images.getOrNull(0) }
                .let { codes ->
                    if (codes.size > MAX_VISIBLE_PHOTOS_COUNT) {
                        // For example, with 8 products this keeps 4 photos and adds a count item
                        // of 8 − 4 = 4, giving 5 entries. With exactly 5 products, all 5 are shown
                        // as photos.
                        codes.take(MAX_VISIBLE_PHOTOS_COUNT - 1)
                            .map { PhotoItem(it) as PhotosAdapterItem }
                            .plus(NumberRemainingPhotosItem(codes.size - (MAX_VISIBLE_PHOTOS_COUNT - 1)) as PhotosAdapterItem)
                    } else {
                        codes
                            .map { PhotoItem(it) as PhotosAdapterItem }
                    }
                }
        )

        with(holder.productHelper) {
            val price = ProductPriceFormatter.getActualPrice(item.totals)
            val discountPrice = ProductPriceFormatter.findDiscountPrice(item.totals)

            // The discount check picks which unit label is shown.
            val hasDiscount = discountPrice != null

            binding.unitView.text = binding.root.context.getString(
                if (hasDiscount) R.string.product_kit_price_with_discount else R.string.product_kit_price
            )

            binding.priceView.text = with(holder.priceFormatter) {
                formatWithCurrency(price)
            }

            binding.oldPriceView.apply {
                // The old price is hidden rather than cleared when there is no discount, so its
                // text is still overwritten on each bind.
                isVisible = hasDiscount

                text = with(holder.priceFormatter) {
                    formatWithCurrency(discountPrice)
                }
            }

            binding.badgeView.apply {
                // The badge is shown only for a positive points total, but its text is refreshed
                // either way.
                isVisible = item.totals.points.value > 0L

                text = context.resources.getString(
                    R.string.product_kit_bonus,
                    with(priceFormatter) {
                        PriceFormatter.formatPriceValue(item.totals.points)
                    }
                )
            }
        }

        // The listener is replaced on every bind, so a recycled holder always reports the kit it
        // currently shows.
        binding.actionButton.setOnClickListener {
            holder.onKitClick(item)
        }
    }

    companion object {
        /**
         * This caps the number of photo-strip entries, counting the remaining-count item.
         */
        private const val MAX_VISIBLE_PHOTOS_COUNT = 5
    }
}
