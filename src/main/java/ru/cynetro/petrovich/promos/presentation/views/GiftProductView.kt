/*
 * Shows one gift product as a clickable row with its title and cover image. The layout is inflated
 * into this view at construction, and callers then call bind for each product, which fills the
 * fields and sets the click handler.
 */
package ru.cynetro.petrovich.promos.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.extensions.getDrawable
import databinding.GiftProductBinding
import ru.cynetro.petrovich.catalogcore.data.model.Product
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.promos.R

class GiftProductView : ConstraintLayout {

    private val binding: GiftProductBinding = GiftProductBinding.inflate(LayoutInflater.from(context), this)

    init {
        background = context.getDrawable(R.drawable.bg_cell_ripple)
    }

    fun bind(product: Product, onGiftProductClick: (Product) -> Unit) = with(binding) {
        title.text = product.title

        // The placeholder resource stands in while the cover image loads or when it is missing.
        imageViewGiftProduct.load(product.coverImage, placeholderRes = R.drawable.pharmacy_icon_1)
        // The listener is replaced on each bind, so a reused view reports the product it was last
        // bound to.
        root.setOnClickListener {
            onGiftProductClick.invoke(product)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }
}
