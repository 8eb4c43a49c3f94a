/*
 * Backs a RecyclerView in two modes: with an order set it shows one summary row, otherwise one row
 * per cart item. Selection is a set of row positions that counts as a mode only while non-empty. A
 * long press adds the first pick and asks the selection listener to start an action mode. Later
 * taps toggle rows and report the new count.
 */
package ru.cynetro.petrovich.ui.ordershistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.analytics.tracking.AnalyticsTracker
import ru.cynetro.petrovich.data.model.Order
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.data.model.cart.CartItem
import ru.cynetro.petrovich.util.PriceFormatter

/**
 * The products of an order. In an order's card it is one row (how many products, their sum) that
 * opens the list; in the list each product is a row: a tap opens it, a long press starts the
 * selection, in which taps pick products.
 */
class ProductsInOrderAdapter @Inject constructor() : RecyclerView.Adapter<ProductsInOrderAdapter.ProductHolder>() {

    interface Listener {
        fun startActionMode()

        fun onSelectedCountChanged(selectedItemsCount: Int)

        fun onProductClick(product: Product)
    }

    private var order: Order? = null
    private var products: List<CartItem> = emptyList()
    /**
     * Positions of picked rows; the linked set rules out duplicates and keeps pick order for
     * getSelectedProducts.
     */
    private val selected = linkedSetOf<Int>()
    private var clickListener: (() -> Unit)? = null
    private var selectionListener: Listener? = null
    private var productClickListener: Listener? = null
    private var cartActionListener: AnalyticsTracker? = null

    fun setClickListener(listener: (() -> Unit)?) {
        clickListener = listener
    }

    fun setSelectionListener(listener: Listener) {
        selectionListener = listener
    }

    fun setProductClickListener(listener: Listener) {
        productClickListener = listener
    }

    fun setCartActionListener(listener: AnalyticsTracker) {
        cartActionListener = listener
    }

    /** The order's card: one summary row. */
    fun setProducts(order: Order) {
        this.order = order
        notifyDataSetChanged()
    }

    /**
     * A null list becomes empty, and clearing order switches back to one row per item.
     */
    fun setProducts(products: List<CartItem>?) {
        order = null
        this.products = products.orEmpty()
        // Stored positions belong to the old list and could point past the new one's end.
        selected.clear()
        notifyDataSetChanged()
    }

    /**
     * Picks at 4 then 1 give products[4] then products[1].
     */
    fun getSelectedProducts(): List<CartItem> = selected.map { products[it] }

    fun clearSelection() {
        if (selected.isEmpty()) return
        selected.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (order != null) 1 else products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_order_product, parent, false))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val context = holder.itemView.context
        val order = order
        if (order != null) {
            // A missing product list counts as zero; count both chooses the plural form and fills
            // in its number.
            val count = order.products?.size ?: 0
            holder.name.text = context.resources.getQuantityString(R.plurals.product_plurals, count, count)
            holder.amount.visibility = View.GONE
            holder.sum.text = PriceFormatter.format(order.price ?: 0f)
            // Holders are recycled, so the summary row resets the highlight and long-press handler
            // that a product row may have left.
            holder.itemView.isActivated = false
            holder.itemView.setOnClickListener { clickListener?.invoke() }
            holder.itemView.setOnLongClickListener(null)
            return
        }
        val item = products[position]
        holder.name.text = item.product?.title
        holder.amount.visibility = View.VISIBLE
        holder.amount.text = context.getString(R.string.order_product_amount, PriceFormatter.formatNumber(item.amount))
        holder.sum.text = item.totals?.let { PriceFormatter.format(it.sum) }
        holder.itemView.isActivated = position in selected
        holder.itemView.setOnClickListener {
            // Read at click time because the bound position goes stale after changes; NO_POSITION
            // means the row is being removed.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // A non-empty set means selection mode, where taps toggle instead of opening.
            if (selected.isNotEmpty()) {
                toggle(index)
            } else {
                products[index].product?.let { productClickListener?.onProductClick(it) }
            }
        }
        holder.itemView.setOnLongClickListener {
            val index = holder.bindingAdapterPosition
            // Only the first pick comes from a long press; otherwise the press is returned
            // unconsumed.
            if (index == RecyclerView.NO_POSITION || selected.isNotEmpty()) return@setOnLongClickListener false
            selected.add(index)
            notifyItemChanged(index)
            selectionListener?.startActionMode()
            true
        }
    }

    private fun toggle(index: Int) {
        // remove returns false when the position was absent, so this one line either drops or adds
        // it; dropping the last pick empties the set, ending selection mode with 0 reported.
        if (!selected.remove(index)) selected.add(index)
        notifyItemChanged(index)
        selectionListener?.onSelectedCountChanged(selected.size)
    }

    class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.textViewName)
        val amount: TextView = view.findViewById(R.id.textViewAmount)
        val sum: TextView = view.findViewById(R.id.textViewSum)
    }
}
