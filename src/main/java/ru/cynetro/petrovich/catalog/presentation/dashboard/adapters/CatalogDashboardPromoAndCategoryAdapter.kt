/*
 * Shows dashboard promo or category items as cards with a title and cover image, and reports card
 * clicks through a settable callback. Each view holder inflates the item layout and gets its
 * binding through ViewBindingProperty with the CatalogDashboardCategoryViewBinding mapper.
 * onBindViewHolder reads the item at the given position from BaseAdapter's items.
 */
package ru.cynetro.petrovich.catalog.presentation.dashboard.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCatalogDashboardPromoOrCategoryBinding
import app.delegates.ViewBindingProperty
import dashboard.DashboardPromoOrCategory
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter
import app.ui.extensions.inflate

class CatalogDashboardPromoAndCategoryAdapter : BaseAdapter<DashboardPromoOrCategory, CatalogDashboardPromoAndCategoryAdapter.CatalogDashboardCategoryViewHolder>() {

    /**
     * Non-null with a no-op default, so it can be invoked without a null check.
     */
    var onBannerCompletelyVisible: (DashboardPromoOrCategory, Int) -> Unit = { _, _ -> }
    /**
     * Null until assigned, and while it is null a click does nothing.
     */
    var onBannerClick: ((DashboardPromoOrCategory, Int) -> Unit)? = null

    inner class CatalogDashboardCategoryViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_catalog_dashboard_promo_or_category)) {
        private val bindingProperty = ViewBindingProperty<CatalogDashboardCategoryViewHolder, ItemCatalogDashboardPromoOrCategoryBinding>(CatalogDashboardCategoryViewBinding())
        val binding: ItemCatalogDashboardPromoOrCategoryBinding by bindingProperty
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) = CatalogDashboardCategoryViewHolder(parent)

    override fun onBindViewHolder(holder: CatalogDashboardCategoryViewHolder, position: Int) {
        val item = items[position]

        with(holder.binding) {
            root.setOnClickListener {
                // The position is read when the click happens, not when the view is bound, so it
                // can be RecyclerView.NO_POSITION if the holder was removed. The item is the one
                // captured at bind time.
                onBannerClick?.invoke(item, holder.adapterPosition)
            }

            text.text = item.title

            // An empty URL sets the placeholder directly, and a failed load falls back to it
            // through errorRes. Either way a recycled holder's previous image is replaced.
            if (item.imageUrl.isNotEmpty()) {
                imageViewPromoOrCategoryCover.load(
                    imageUrl = item.imageUrl,
                    errorRes = R.drawable.ic_placeholder
                )
            } else {
                imageViewPromoOrCategoryCover.setImageResource(R.drawable.ic_placeholder)
            }
        }
    }
}
