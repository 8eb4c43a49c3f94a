/*
 * Inflates the checkout lifting product row layout and exposes its ImageTextBinding.
 * CheckoutLiftingProductAdapter fills that binding with an icon and a title.
 */
package app.cart.checkout

import android.view.ViewGroup
import app.binding.ImageTextBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.lifting.ProductItem
import ru.cynetro.petrovich.cart.R
import app.viewholder.BaseViewHolder

class CheckoutLiftingProductViewHolder(
    parent: ViewGroup
) : BaseViewHolder<ProductItem>(parent.inflate(R.layout.item_checkout_lifting_product)) {

    val binding: ImageTextBinding by viewBinding(ImageTextBinding::bind)
}
