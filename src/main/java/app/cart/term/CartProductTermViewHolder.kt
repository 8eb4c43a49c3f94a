/*
 * Holds one row of the cart term list. It inflates item_cart_product_term into the parent
 * RecyclerView and gets the row's views through the viewBinding delegate, using
 * CartProductTermImageBinder.
 */
package app.cart.term

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.settings.model.Term
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.presentation.cart.content.term.CartProductTermImageBinder

class CartProductTermViewHolder(parent: RecyclerView) : BaseViewHolder<Term>(parent.inflate(R.layout.item_cart_product_term)) {
    val binding by viewBinding(CartProductTermImageBinder())
}
