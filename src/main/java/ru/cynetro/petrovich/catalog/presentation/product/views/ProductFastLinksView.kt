/*
 * Shows product fast links in a list inside a card that has no click listener and a transparent
 * ripple. The adapter is created along with the view and set on the list in init. It is removed on
 * detach and set again on attach if missing, so the same adapter instance is reused across
 * reattaches. setupView only routes item clicks to the given callback and can be called at any
 * time.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import ui.binding.RecyclerOnlyBinding
import com.google.android.material.card.MaterialCardView
import app.ui.extensions.addDrawableSpacing
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.presentation.product.fastlinks.ProductFastLinksAdapter
import ru.cynetro.petrovich.catalogcore.data.model.ProductFastLink

class ProductFastLinksView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    private val binding = RecyclerOnlyBinding.inflate(LayoutInflater.from(context), this)

    internal val fastLinksAdapter = ProductFastLinksAdapter()

    init {
        radius = resources.getDimension(R.dimen.product_fast_links_corner_radius)
        cardElevation = resources.getDimension(R.dimen.product_fast_links_elevation)

        setOnClickListener(null)
        setRippleColorResource(android.R.color.transparent)

        with(binding.recyclerViewFastLinks) {
            adapter = fastLinksAdapter
            addDrawableSpacing()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // This check skips the first attach, where init has already set the adapter.
        if (binding.recyclerViewFastLinks.adapter == null) {
            binding.recyclerViewFastLinks.adapter = fastLinksAdapter
        }
    }

    override fun onDetachedFromWindow() {
        // Clearing the adapter drops the recycler's link to it on detach. The adapter is set in
        // init and set again on reattach.
        binding.recyclerViewFastLinks.adapter = null

        super.onDetachedFromWindow()
    }

    fun setupView(onFastLink: (ProductFastLink) -> Unit) {
        fastLinksAdapter.onItemClick = onFastLink
    }
}
