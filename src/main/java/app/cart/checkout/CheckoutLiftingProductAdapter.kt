/*
 * Shows ProductItem entries in checkout as rows with an icon and a title. ListAdapter diffs each
 * submitted list using the callback passed in.
 */
package app.cart.checkout

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.lifting.ProductItem
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.extensions.load

class CheckoutLiftingProductAdapter(
    diffCallback: DiffUtil.ItemCallback<ProductItem>
) : ListAdapter<ProductItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates CheckoutLiftingProductViewHolder, so this cast
        // holds.
        val viewHolder = holder as CheckoutLiftingProductViewHolder
        val item = getItem(position)
        viewHolder.binding.run {
            // The item's description is used as the image URL, and a fixed drawable is given as
            // the placeholder.
            iconView.load(
                imageUrl = item.description,
                placeholderRes = R.drawable.ic_delivery_icon_unchecked
            )
            textView.text = item.title
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = CheckoutLiftingProductViewHolder(parent)
}
