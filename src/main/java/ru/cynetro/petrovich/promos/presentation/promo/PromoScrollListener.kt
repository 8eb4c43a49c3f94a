/*
 * Reacts to every scroll of the promo product list by checking which child views are laid out,
 * then adjusting the fragment's toolbar and the fixed sort-and-filter bar. The view model's
 * toolbarHeight is the screen-Y threshold for all decisions: the banner fades as its bottom nears
 * it, and the sort row counts as reached once its top crosses it. Three flags record which kinds
 * of holders were seen, so that after the loop the toolbar and the fixed bar fall back to default
 * states when the header or the sort row is no longer on screen.
 */
package ru.cynetro.petrovich.promos.presentation.promo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.isLightColor
import ru.cynetro.petrovich.promos.databinding.PromoProductsBinding
import ru.cynetro.petrovich.catalogcore.presentation.ProductViewHolder
import ru.cynetro.petrovich.catalogcore.presentation.SortFilterItemAdapter
import ru.cynetro.petrovich.commonui.extensions.getBottomOnScreen
import ru.cynetro.petrovich.commonui.extensions.getScreenY
import ru.cynetro.petrovich.promos.R

class PromoScrollListener(
    private val fragment: PromoFragment,
    private val recyclerView: RecyclerView,
    private val fixedBinding: PromoProductsBinding
) : RecyclerView.OnScrollListener() {
    /**
     * The recyclerView parameter is not used; every lookup below goes through the list passed in
     * at construction.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        val sortFilterAdapter = fragment.sortFilterItemAdapter

        val thresholdPx = fragment.viewModel.toolbarHeight

        var headerFound = false
        var sortFound = false
        var productFound = false

        (this.recyclerView.layoutManager as LinearLayoutManager).let { lm ->
            val first = lm.findFirstVisibleItemPosition()
            val last = lm.findLastVisibleItemPosition()

            // Only attached children are visited, so holders already scrolled off and detached
            // play no part; getChildAt may return null, hence the safe call.
            for (i in 0 until this.recyclerView.childCount) {
                val childAt = this.recyclerView.getChildAt(i)
                childAt?.run {
                    when (val holder = this@PromoScrollListener.recyclerView.getChildViewHolder(this)) {
                        is PromoHeaderAdapter.PromoHeaderViewHolder -> {
                            with(holder.binding.layoutPromoBanner) {
                                val h = measuredHeight
                                val screenY = this.getBottomOnScreen()
                                val maxDiff = h - thresholdPx
                                // This reduces to max(screenY - thresholdPx, 0). For example,
                                // height 300 and threshold 100 give maxDiff 200; a banner bottom
                                // at 200 gives diff 100 and alpha 0.5, and a bottom at or above
                                // 100 gives alpha 0.
                                val diff = maxOf(maxDiff - (maxDiff - (screenY - thresholdPx)), 0)
                                alpha = diff.toFloat() / maxDiff
                            }
                            val tooltip = with(holder.binding.layoutPromoBanner) {
                                // White once the banner is fully faded or not visible, and
                                // transparent while any part of it shows.
                                if (alpha == 0.0f || visibility != View.VISIBLE) {
                                    R.color.white
                                } else {
                                    android.R.color.transparent
                                }
                            }
                            val darkTitle = with(holder.binding.layoutPromoBanner) {
                                // Below 0.2 alpha the title is never dark. Otherwise it is dark
                                // only when the banner is visible and promoBannerColor is set and
                                // not a light colour.
                                if (alpha < 0.2f) {
                                    false
                                } else {
                                    visibility == View.VISIBLE && fragment.viewModel.promoBannerColor
                                        ?.run { isLightColor().not() } ?: false
                                }
                            }
                            // True once the bottom edge of the title is above the threshold line.
                            val thiefVisible = thresholdPx > holder.binding.textViewTitle.getBottomOnScreen()
                            fragment.updateToolbar(tooltip, darkTitle, thiefVisible)
                            headerFound = true
                        }
                        is SortFilterItemAdapter.SortFilterItemViewHolder -> {
                            val screenY = holder.itemView.getScreenY()
                            // The sort row counts as reached when its top is at or above the
                            // threshold. The fixed copy then shows, but its sort and filter
                            // controls appear only if the adapter's showFooter is also set.
                            val visible = screenY <= thresholdPx
                            val fixedToolBarVisible = sortFilterAdapter.showFooter && visible
                            fixedBinding.sortAndFiltersFixedView.run {
                                this.visibility = if (visible) View.VISIBLE else View.GONE
                                setSortAndFilterVisible(fixedToolBarVisible)
                                setTopFiltersVisible(false)
                            }
                            sortFound = true
                        }
                        is ProductViewHolder -> {
                            // Only positions inside the first-to-last visible range reported by
                            // the layout manager are passed to onItemClick.
                            val position = holder.bindingAdapterPosition
                            if (position >= first && position <= last) {
                                fragment.productsAdapter.onItemClick(position)
                            }
                            productFound = true
                        }
                    }
                }
            }
        }
        // With no header laid out, the toolbar gets a white background, uses sortVisible as the
        // dark-title flag and passes true as the last argument.
        if (!headerFound) {
            fragment.updateToolbar(R.color.white, fragment.viewModel.sortVisible, true)
        }
        // Products are on screen but the sort row is not, so it has scrolled above; the fixed bar
        // then follows showFooter alone.
        if (!sortFound && productFound) {
            fixedBinding.sortAndFiltersFixedView.run {
                this.visibility = if (sortFilterAdapter.showFooter) View.VISIBLE else View.GONE
                setSortAndFilterVisible(sortFilterAdapter.showFooter)
                setTopFiltersVisible(false)
            }
        }
    }
}
