/*
 * Shows all promos as one horizontal, page-snapping carousel row in an outer list, and reports
 * banner clicks and the banner left fully visible after scrolling. Binding passes the promo list
 * to an inner BannersAdapter. The row holder wires that adapter, a snap helper, a scroll listener
 * and an optional ScrollStateKeeper, which saves and restores the carousel position under the
 * holder's key.
 */
package ru.cynetro.petrovich.promocore.presentation.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commoncore.data.model.Promo
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2
import ru.cynetro.petrovich.promocore.R
import ru.cynetro.petrovich.promocore.databinding.ItemPromoBannersBinding
import cart.viewpager.ScrollStateKeeper

class PromosBannerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<Promo>? = null
    /**
     * Read as a dimension resource id, then converted to pixels for the row's top padding on each
     * bind.
     */
    var itemPadding = 0

    var impressionTracker: ScrollStateKeeper? = null

    /**
     * Saves the carousel's scroll state while the key is still set, then clears it, so the
     * recycled holder has no key until it is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val bannerHolder = holder as BannersViewHolder
        impressionTracker?.saveState(bannerHolder.binding.root, bannerHolder)
        bannerHolder.key = null
    }

    var onPromoClick: (Promo, Int) -> Unit = { _, _ -> } // promo banner click listener
    var onBannerCompletelyVisible: (Promo, Int) -> Unit = { _, _ -> }

    // a single row holds all banners, shown only when there are any
    override fun getItemCount(): Int = if (items.isNullOrEmpty()) 0 else 1
    override fun getItemViewType(position: Int): Int = R.layout.item_promo_banners

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BannersViewHolder
        val promos: List<Promo> = items ?: emptyList()
        BaseAdapter2.submitList(holder.bannersAdapter, promos)

        holder.binding.root.run {
            val resources = resources
            val paddingSize = resources.getDimensionPixelSize(itemPadding)
            setPadding(paddingLeft, paddingSize, paddingRight, paddingBottom)
            // The key must be set before restoreState, because the keeper asks the holder for it
            // through getScrollKey.
            holder.key = BannersViewHolder::class.java.name
            impressionTracker?.restoreState(this, holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = BannersViewHolder(parent)

    inner class BannersViewHolder(parent: ViewGroup):
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_promo_banners)),
        ScrollStateKeeper.ScrollKeyProvider {

        val binding: ItemPromoBannersBinding by ViewBindingProperty { holder: RecyclerView.ViewHolder -> ItemPromoBannersBinding.bind(holder.itemView) }
        val bannersAdapter: BannersAdapter = BannersAdapter()
        var key: String? = null

        // Copies onPromoClick and uses impressionTracker as they are when the holder is created,
        // so both must be set before the outer list creates this row.
        init {
            binding.root.run {
                bannersAdapter.onBannerClicked = onPromoClick
                adapter = bannersAdapter

                val snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(this)

                impressionTracker?.attach(this, this@BannersViewHolder)
                addOnScrollListener(BannerScrollListener(this@BannersViewHolder))
            }
        }

        override fun getScrollKey(): String? = key

        fun notifyBannerCompletelyVisible() {
            val layoutManager = binding.root.layoutManager as? LinearLayoutManager ?: return
            // Returns -1 when no banner is fully on screen, for example mid-swipe, and the range
            // check below drops that case.
            val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            val promos = items ?: return
            if (firstVisiblePosition < 0 || firstVisiblePosition >= promos.size) return
            onBannerCompletelyVisible.invoke(promos[firstVisiblePosition], firstVisiblePosition)
        }
    }
}
