/*
 * Displays SmallCartProduct items as short rows: ListAdapter diffs each submitted list with the
 * supplied callback, onCreateViewHolder builds a CartAbsentProductShortViewHolder for every
 * viewType, and onBindViewHolder fills its image, title and subtitle.
 */
package cart.absent

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cartcore.data.model.SmallCartProduct
import ru.cynetro.petrovich.commonui.extensions.load

class CartAbsentProductsAdapter(diffCallback: DiffUtil.ItemCallback<SmallCartProduct>) :
    ListAdapter<SmallCartProduct, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CartAbsentProductShortViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val vh = holder as CartAbsentProductShortViewHolder
        val item = getItem(position)
        with(vh.binding) {
            // item.image may be null, in which case a null file name is passed to load along with
            // ic_placeholder.
            iconView.load(item.image?.fileName, R.drawable.ic_placeholder)
            // The product code is placed into the title string template.
            titleView.text = vh.itemView.context.getString(R.string.cart_absent_product_short_title_template, item.productCode)
            subtitleView.text = item.title
        }
    }
}
