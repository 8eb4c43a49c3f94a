package app.cart.term

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m_2
import androidx.recyclerview.widget.t_2
import app.settings.model.Term
import ru.cynetro.petrovich.commonui.extensions.load

class CartProductTermAdapter(diffCallback: m_2.e_2<Term>) : t_2<Term, CartProductTermViewHolder>(diffCallback) {
    override fun v(holder: CartProductTermViewHolder, position: Int) {
        val item = I(position)
        with(holder.binding.imageView) {
            // drawable resource id
            load(item.icon, 2131231140)
            // The image shows no text, so the term title serves as its content description for
            // screen readers.
            contentDescription = item.title
        }
    }

    /**
     * Every row uses the same holder type; viewType is not consulted.
     */
    override fun x(parent: RecyclerView, viewType: Int): CartProductTermViewHolder =
        CartProductTermViewHolder(parent)
}
