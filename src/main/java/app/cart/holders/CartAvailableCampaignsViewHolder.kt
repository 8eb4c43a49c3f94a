/*
 * Shows the available campaigns as a horizontal pager with a page indicator, and remembers which
 * page was chosen for each set of campaigns. The init block sets up the adapter, indicator, page
 * spacing and a PagePositionCallback once per holder. Each bind then sets pagerKey, submits the
 * list and, after the list is applied, restores the saved page and reattaches the indicator. The
 * callback writes pages into viewPagerPositionHolder.positions under pagerKey, so the stored
 * position follows the current key.
 */
package app.cart.holders

import ru.cynetro.petrovich.cart.R

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.PagerIndicatorBinding
import app.delegates.ViewBindingProperty
import ru.cynetro.petrovich.cart.presentation.cart.content.CartAvailableCampaignsBindingFactory
import app.cart.screen.CartScreenItem
import cart.viewpager.PagerPositionRestorer
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.cart.presentation.cart.content.campaigns.CartActionCampaignsAdapter

class CartAvailableCampaignsViewHolder(
    parent: RecyclerView,
    private val campaignsAdapter: CartActionCampaignsAdapter,
    val viewPagerPositionHolder: PagerPositionRestorer
) : BaseViewHolder<CartScreenItem.AvailableCampaigns>(parent.inflate(R.layout.item_cart_available_campaigns)) {

    private val binding: PagerIndicatorBinding by ViewBindingProperty(CartAvailableCampaignsBindingFactory())
    /**
     * Null until the first bind; while it is null, PagePositionCallback saves nothing.
     */
    var pagerKey: String? = null

    init {
        with(binding.viewPager) {
            campaignsAdapter.compact = true
            adapter = campaignsAdapter
            binding.pagerIndicator.attachToPager(
                binding.viewPager,
                ViewPager2Attacher()
            )

            // pageMarginPx insets the pages on both sides, while offsetPx is the gap the
            // MarginPageTransformer puts between neighbouring pages.
            val pageMarginPx = resources.getDimensionPixelSize(R.dimen.next_item_visible_screen_side)
            val offsetPx = resources.getDimensionPixelSize(R.dimen.next_item_visible_next_offset)

            (getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                // Padding goes on the pager's first child when it is a RecyclerView; if the cast
                // yields null, the pager stays unpadded.
                setPaddingRelative(pageMarginPx, 0, pageMarginPx, 0)
                isNestedScrollingEnabled = false
            }

            setPageTransformer(
                MarginPageTransformer(offsetPx)
            )
            registerOnPageChangeCallback(PagePositionCallback(this@CartAvailableCampaignsViewHolder, this))
        }
    }

    /** The campaigns into the pager; once they are in, the page kept for this set of campaigns and its indicator. */
    override fun bind(item: CartScreenItem.AvailableCampaigns) {
        // The key joins the ids with ", ", so ids a and b give "a, b". The same campaigns in the
        // same order share one saved page.
        pagerKey = item.items.joinToString { it.id }
        campaignsAdapter.submitList(item.items) {
            // This runs in the submitList commit callback, after the new pages exist, so the
            // restored position points at a real page.
            viewPagerPositionHolder.restorePosition(pagerKey, binding.viewPager)
            binding.pagerIndicator.reattach()
        }
    }
}
