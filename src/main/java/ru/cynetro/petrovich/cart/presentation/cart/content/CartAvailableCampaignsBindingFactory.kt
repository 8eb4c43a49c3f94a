/*
 * Builds a PagerIndicatorBinding for a view holder from two children of its itemView: the
 * scrolling pager indicator, then the campaigns ViewPager2. The id variable moves to each child
 * just before it is sought, so if a lookup returns null the thrown exception names that child's
 * resource.
 */
package ru.cynetro.petrovich.cart.presentation.cart.content

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerIndicatorBinding
import ru.cynetro.petrovich.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator
import androidx.viewbinding.ViewBindings

class CartAvailableCampaignsBindingFactory : (RecyclerView.ViewHolder) -> PagerIndicatorBinding {

    override fun invoke(viewHolder: RecyclerView.ViewHolder): PagerIndicatorBinding {
        val itemView = viewHolder.itemView
        // Required children are looked up in turn; the first missing one is reported
        var id = R.id.productDetailIndicator
        val indicator = ViewBindings.findChildViewById(itemView, R.id.productDetailIndicator) as ScrollingPagerIndicator?
        if (indicator != null) {
            id = R.id.cartCampaignsPager
            val pager = ViewBindings.findChildViewById(itemView, R.id.cartCampaignsPager) as ViewPager2?
            if (pager != null) {
                // Both children were found; casting itemView to LinearLayout throws
                // ClassCastException if the item's root is another view type.
                return PagerIndicatorBinding(itemView as LinearLayout, indicator, pager)
            }
        }
        // Reached only after a failed lookup; for example, if the indicator exists but the pager
        // does not, id holds cartCampaignsPager here.
        val resourceName = itemView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
