/*
 * Shows or toggles the special-terms tooltip for one term item, anchored to that item's row in the
 * terms recycler. The fragment's popup state decides the action: a missing or hidden popup is
 * shown, and a showing popup is dismissed and reopened only when it is not tagged with this term's
 * description.
 */
package catalog.product

import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.model.TermItem
import app.catalog.ui.TaggedPopupWindows
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment
import ru.cynetro.petrovich.catalog.databinding.ProductContentBinding

class ShowTermPopupRunnable(
    private val productFragment: ProductFragment,
    private val binding: ProductContentBinding,
    private val position: Int,
    private val termItem: TermItem
) : Runnable {
    override fun run() {
        if (productFragment.view == null) return
        val root = binding.productSpecialTermsView.binding
        val layoutManager = root.recycler.layoutManager as? LinearLayoutManager
        // Falls back to anchoring on the recycler itself when its layout manager is not linear or
        // the row at position is not currently laid out.
        val textView = layoutManager?.findViewByPosition(position) ?: root.recycler
        val shownText = termItem.term.title
        val tagText = termItem.term.description

        val popup = productFragment.specialTermTooltipPopupWindow
        if (popup == null) {
            productFragment.showSpecialsTooltip(textView, shownText, tagText)
        } else {
            val isShown = popup.isShowing
            if (isShown) {
                productFragment.dismissSpecialsTooltip()
                // When the popup is already tagged with this term's description it stays closed,
                // so tapping the same term twice acts as a toggle.
                if (!TaggedPopupWindows.isTaggedWith(productFragment.specialTermTooltipPopupWindow, tagText)) {
                    productFragment.showSpecialsTooltip(textView, shownText, tagText)
                }
            } else {
                productFragment.showSpecialsTooltip(textView, shownText, tagText)
            }
        }
    }
}
