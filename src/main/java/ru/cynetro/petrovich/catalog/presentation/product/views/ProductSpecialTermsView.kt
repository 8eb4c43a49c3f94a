/*
 * Shows special terms in the recycler from ViewRecyclerPairBinding. setupView stores the adapter,
 * forwards item clicks with their position, adds spacing and registers the idle-scroll callback.
 * onDetachedFromWindow clears the recycler's adapter and onAttachedToWindow restores it from the
 * stored field, so setupView must run for the list to come back.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import ui.binding.ViewRecyclerPairBinding

import app.catalog.model.TermItem
import app.ui.extensions.addOnScrollIdleAction
import app.ui.extensions.addSpacing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.product.specialterms.SpecialTermsAdapter

class ProductSpecialTermsView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding: ViewRecyclerPairBinding
    var adapter: SpecialTermsAdapter? = null

    init {
        binding = ViewRecyclerPairBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setupView(
        specialTermsAdapter: SpecialTermsAdapter,
        onTermItemClick: (position: Int, termItem: TermItem) -> Unit,
        onTermItemsScrolled: () -> Unit
    ) {
        this.adapter = specialTermsAdapter
        // A new lambda forwards each click's position and item, so the adapter never holds the
        // caller's function itself.
        specialTermsAdapter.onTermItemClick = { position, termItem -> onTermItemClick(position, termItem) }
        with(binding.recycler) {
            this.adapter = specialTermsAdapter
            addSpacing(R.dimen.default_spacing_vertical_half, 30)
            addOnScrollIdleAction { onTermItemsScrolled() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the assignment when setupView already set the adapter; before setupView the field
        // is null and the recycler stays empty.
        if (binding.recycler.adapter == null) binding.recycler.adapter = adapter
    }

    override fun onDetachedFromWindow() {
        // The list is given the adapter held in the adapter field again when it is reattached.
        binding.recycler.adapter = null
        super.onDetachedFromWindow()
    }
}
