/*
 * Shows a product's kits in a view pager and hides the whole block when the list is empty.
 * setupView must run first: it stores the adapter, wires the kit-click and scroll callbacks, and
 * attaches the adapter. bind then sets up the pager according to the number of kits and submits
 * the list. A single kit gets a flat page with swiping off; more kits get a stack transformer that
 * tints cards by depth. The adapter is removed from the pager on detach and set again on reattach.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.layout.firstChild
import app.ui.extensions.getColor
import app.ui.extensions.onScrollStart
import alnobex.KitViewHolder
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.catalog.presentation.product.kits.ProductKitsAdapter
import ru.cynetro.petrovich.catalogcore.data.model.AlnoBex
import ui.binding.PagerBinding
import ui.pager.transformers.StackPageTransformer

class ProductKitsView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Toggles the inflated root, not this view; an empty list only hides it and submits nothing,
     * so the adapter keeps its previous items.
     */
    fun bind(kits: List<AlnoBex>) = with(binding) {
        if (kits.isNotEmpty()) {
            root.isVisible = true
            bindItems(kits = kits)
        } else {
            root.isVisible = false
        }
    }

    // A single kit is shown as a static page, two or more kits are stacked
    private fun PagerBinding.bindItems(kits: List<AlnoBex>): ProductKitsAdapter = when {
        // N is 1; clearing the transformer and disabling user input keeps the lone card fixed.
        kits.size == N -> {
            viewPagerKits.setPageTransformer(null)
            viewPagerKits.isUserInputEnabled = false
            productKitsAdapter.apply {
                itemBottomMarginRes = R.dimen.product_kit_single_margin
                submitItems(kits)
            }
        }

        else -> {
            // Any count of three or more uses a depth of 3, so 5 kits give stackSize 3; the
            // offscreen page limit below takes the same value, so the cards behind are laid out.
            val stackSize = if (kits.size == N_TWO) N_TWO else N_THREE
            // Falls back to a 0 px offset when the pager's context or resources are null.
            val padding = viewPagerKits.context?.resources?.getDimensionPixelSize(R.dimen.product_kit_stack_offset) ?: 0
            viewPagerKits.setPageTransformer(StackPageTransformer(padding, stackSize) { view, position ->
                // Card background colour by its place in the stack
                val categoryColorRes = when (position) {
                    0f -> R.color.card_background_primary
                    1f -> R.color.product_kit_stack_second
                    2f -> R.color.product_kit_stack_third
                    else -> -1
                }
                if (categoryColorRes != -1) {
                    // The page is found through the pager's first child cast to RecyclerView; any
                    // failed cast or lookup skips the tint.
                    val recycler = viewPagerKits.firstChild as? RecyclerView
                    val pageView = recycler?.findContainingItemView(view)
                    val viewHolder = pageView?.let { recycler?.getChildViewHolder(it) } as? KitViewHolder
                    viewHolder?.binding?.run {
                        cardView.setCardBackgroundColor(root.context.getColor(categoryColorRes))
                    }
                }
            })
            viewPagerKits.offscreenPageLimit = stackSize
            viewPagerKits.isUserInputEnabled = true
            productKitsAdapter.apply {
                // Two kits use the small spacing as each item's bottom margin; three or more use
                // the breadcrumbs padding.
                itemBottomMarginRes = when (stackSize) {
                    N_TWO -> R.dimen.product_small_spacing
                    else -> R.dimen.catalog_breadcrumbs_padding
                }
                submitItems(kits) {
                    val firstPage = viewPagerKits.currentItem
                    // Repositions only while the pager is still on page 0, so a later bind keeps
                    // the current page.
                    if (firstPage == 0) {
                        // Start in the middle of the looped list, on the first kit of a full set
                        val centeredPage = (productKitsAdapter.getItemCount() / N_TWO) / productKitsAdapter.rawItemCount
                        viewPagerKits.setCurrentItem(centeredPage * productKitsAdapter.rawItemCount, false)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaches only when setupView has stored an adapter and the pager currently has none.
        if (::productKitsAdapter.isInitialized && binding.viewPagerKits.adapter == null) binding.viewPagerKits.adapter = productKitsAdapter
    }

    override fun onDetachedFromWindow() {
        // After detach onAttachedToWindow sets the adapter again.
        binding.viewPagerKits.adapter = null
        super.onDetachedFromWindow()
    }

    fun setupView(
        productKitsAdapter: ProductKitsAdapter,
        onButtonSeeKitClick: (AlnoBex) -> Unit,
        onScroll: () -> Unit
    ) {
        with(binding) {
            this@ProductKitsView.productKitsAdapter = productKitsAdapter.apply {
                this.onButtonSeeKitClick = fun (kit) = onButtonSeeKitClick(kit)
            }

            viewPagerKits.apply {
                this.adapter = productKitsAdapter
                onScrollStart(onScroll)
            }
        }
    }

    private val binding = PagerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only in setupView; calling bind before it throws UninitializedPropertyAccessException.
     */
    private lateinit var productKitsAdapter: ProductKitsAdapter

    companion object {
        private const val N = 1
        private const val N_TWO = 2
        private const val N_THREE = 3
    }
}
