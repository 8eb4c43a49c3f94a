/*
 * Backs the search list with two lists, hints and products. After either setter, at most one of
 * them is non-empty. Hint rows come first and product rows after, and a row's position alone
 * decides its type and its item. Taps go to the listener the screen sets.
 */
package ru.cynetro.petrovich.ui.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.util.PriceFormatter

/** The search's list: the hints for the text typed, or the products found. */
class SearchAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onHintClick(hint: String)

        fun onProductClick(product: Product)
    }

    /**
     * Set by the screen; while it is null, taps do nothing.
     */
    var listener: Listener? = null
    private var hints: List<String> = emptyList()
    private var products: List<Product> = emptyList()

    fun setHints(hints: List<String>) {
        this.hints = hints
        products = emptyList()
        notifyDataSetChanged()
    }

    fun setProducts(products: List<Product>) {
        this.products = products
        hints = emptyList()
        notifyDataSetChanged()
    }

    /**
     * Sums both sizes. For example, 3 hints and no products give 3 rows.
     */
    override fun getItemCount() = hints.size + products.size

    /**
     * Positions below hints.size are hints. With 2 hints, position 2 is product 0.
     */
    override fun getItemViewType(position: Int) = if (position < hints.size) TYPE_HINT else TYPE_PRODUCT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == TYPE_HINT) R.layout.item_search_suggestion else R.layout.item_search_product
        // An anonymous holder is enough, because binding finds its views by id on the item view.
        return object : RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        if (position < hints.size) {
            val hint = hints[position]
            view.findViewById<TextView>(R.id.title).text = hint
            // The suggestion layout's button is hidden for hint rows.
            view.findViewById<View>(R.id.button).visibility = View.GONE
            view.setOnClickListener { listener?.onHintClick(hint) }
            return
        }
        val product = products[position - hints.size]
        view.findViewById<TextView>(R.id.textViewTitle).text = product.title
        // A product without a price passes null on to the formatter.
        PriceFormatter.setFormattedPrice(view.findViewById(R.id.textViewPrice), product.price?.retail)
        Glide.with(view.context).load(product.image).into(view.findViewById<ImageView>(R.id.imageViewProductCover))
        view.setOnClickListener { listener?.onProductClick(product) }
    }

    private companion object {
        const val TYPE_HINT = 0
        const val TYPE_PRODUCT = 1
    }
}
