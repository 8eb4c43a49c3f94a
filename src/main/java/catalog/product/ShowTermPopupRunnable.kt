package catalog.product

import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.model.TermItem
import app.catalog.ui.TaggedPopupWindows
import ru.cynetro.petrovich.catalog.presentation.product.ProductFragment
import ui.binding.ProductScreenBinding

class ShowTermPopupRunnable(
    private val productFragment: ProductFragment,
    private val binding: ProductScreenBinding,
    private val position: Int,
    private val termItem: TermItem
) : Runnable {
    override fun run() {
        // The runnable may run after the fragment's view is gone; then there is nothing to anchor
        // to.
        if (productFragment.view == null) return
        val root = binding.layoutSpecialTerms.specialTermsView
        val layoutManager = root.recyclerViewSpecialTerms.layoutManager as? LinearLayoutManager
        // Falls back to the RecyclerView itself when the layout manager is not linear or no item
        // view is returned.
        val textView = layoutManager?.B(position) ?: root.recyclerViewSpecialTerms
        val shownText = termItem.term.title
        val tagText = termItem.term.description

        val popup = productFragment.specialsPopupWindow
        if (popup == null) {
            productFragment.showSpecialsTooltip(textView, shownText, tagText)
        } else {
            val isShown = popup.isShowing
            // With a tooltip already open, it is closed first, so two are never shown at once.
            if (isShown) {
                productFragment.dismissSpecialsTooltip()
                productFragment.onSpecialsTooltipDismissed()
                // It is shown again only when the popup is not tagged with this term's
                // description. Tapping the same term twice therefore closes it.
                if (!TaggedPopupWindows.isTaggedWith(productFragment.specialsPopupWindow, tagText)) {
                    productFragment.showSpecialsTooltip(textView, shownText, tagText)
                }
            } else {
                productFragment.showSpecialsTooltip(textView, shownText, tagText)
            }
        }
    }
}
