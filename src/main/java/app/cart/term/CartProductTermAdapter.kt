/*
 * Shows a list of Term entries as images in a RecyclerView and uses the supplied item callback to
 * diff list updates. Binding passes each term's icon to load with a placeholder drawable, and sets
 * the term's title as the image's content description.
 */
package app.cart.term

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.settings.model.Term
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.commonui.extensions.load

class CartProductTermAdapter(diffCallback: DiffUtil.ItemCallback<Term>) : ListAdapter<Term, CartProductTermViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: CartProductTermViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding.imageView) {
            // drawable resource id
            load(item.icon, R.drawable.cart_term_placeholder)
            // The row shows only an image, so the title gives screen readers its text.
            contentDescription = item.title
        }
    }

    /**
     * The cast throws ClassCastException unless the adapter is attached to a RecyclerView, which
     * the view holder's constructor requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartProductTermViewHolder =
        CartProductTermViewHolder(parent as RecyclerView)
}
