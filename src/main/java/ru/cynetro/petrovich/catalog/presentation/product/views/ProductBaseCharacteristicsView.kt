/*
 * Shows a product's main characteristics: a properties list and three clickable elements wired by
 * setupView. The adapter is kept in a field, so the list drops it on detach and gets it back on
 * reattach. setupView must run first for the list to have content.
 */
package ru.cynetro.petrovich.catalog.presentation.product.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import product.properties.ProductPropertiesAdapter
import product.properties.SpacingItemDecoration
import ui.binding.DetailsBinding

/**
 * Блок с основными характеристиками товара.
 */
internal class ProductBaseCharacteristicsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = DetailsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Kept apart from the recycler because onDetachedFromWindow clears the recycler's adapter, and
     * onAttachedToWindow restores it from here.
     */
    private var propertiesAdapter: ProductPropertiesAdapter? = null

    fun setupView(
        propertiesAdapter: ProductPropertiesAdapter,
        onPropertiesShowAllClick: () -> Unit,
        onDescriptionClick: () -> Unit,
        onCertificatesAndInstructionsClick: () -> Unit,
    ) {
        // сбрасываем обработчик нажатия корневого view
        setOnClickListener(null)
        this.propertiesAdapter = propertiesAdapter
        binding.recycler.apply {
            adapter = propertiesAdapter
            addItemDecoration(SpacingItemDecoration(context))
        }
        binding.button.setOnClickListener { onPropertiesShowAllClick() }
        binding.titleSecond.setOnClickListener { onDescriptionClick() }
        binding.titleFirst.setOnClickListener { onCertificatesAndInstructionsClick() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The adapter is set again only when it was cleared, such as after a detach. On the first
        // attach after setupView it is already set and stays as it is.
        if (binding.recycler.adapter == null) {
            binding.recycler.adapter = propertiesAdapter
        }
    }

    override fun onDetachedFromWindow() {
        // The adapter is cleared before super. The reference survives in propertiesAdapter for the
        // next attach.
        binding.recycler.adapter = null
        super.onDetachedFromWindow()
    }
}
