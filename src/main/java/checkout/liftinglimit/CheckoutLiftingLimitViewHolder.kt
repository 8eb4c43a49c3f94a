/*
 * Inflates a row holding a title and a nested horizontal RecyclerView, and attaches the product
 * adapter it receives to that list once, at creation.
 */
package checkout.liftinglimit

import ru.cynetro.petrovich.R

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintRecyclerTextBinding
import app.cart.checkout.CheckoutLiftingProductAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.lifting.ProductGroup
import app.ui.extensions.addDrawableSpacing
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder

class CheckoutLiftingLimitViewHolder(
    parent: ViewGroup,
    val productAdapter: CheckoutLiftingProductAdapter
) : BaseViewHolder<ProductGroup>(parent.inflate(R.layout.constraint_recycler_text)) {

    val binding by viewBinding<ConstraintRecyclerTextBinding>()

    init {
        with(binding) {
            // With no item animator, list changes made by rebinding appear without animation.
            recyclerView.itemAnimator = null
            recyclerView.adapter = productAdapter
            // Adds spacing of 7 between horizontal items and none before the first one.
            recyclerView.addDrawableSpacing(
                spacing = 7,
                includeStart = false,
                orientation = RecyclerView.HORIZONTAL
            )
        }
    }
}
