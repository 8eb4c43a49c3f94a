/*
 * On a special-term tap, scrolls the terms list to that position and posts a runnable that shows
 * the term's popup.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import catalog.product.ShowTermPopupRunnable
import app.catalog.model.TermItem

class SpecialTermsClickHandler(private val fragment: ProductFragment) : Function2<Int, TermItem, Unit> {
    override fun invoke(position: Int, termItem: TermItem) {
        with(fragment) {
            val contentBinding = binding.productContent
            val termPopupRunnable = ShowTermPopupRunnable(fragment, contentBinding, position, termItem)
            contentBinding.productSpecialTermsView.binding.recycler.scrollToPosition(position)
            // Posting defers the popup to a later turn of the view's message queue, after the
            // scroll request.
            contentBinding.productSpecialTermsView.post(termPopupRunnable)
        }
    }
}
