/*
 * Lists product search results with each product's amount in the current estimate. Pages of
 * products are appended, and at bind time the estimate's items are matched to them by product id.
 * Rows with a change under way are tracked by position in pendingPositions: updateProductState
 * marks a row and updateProduct releases it, so they come in that order around each change.
 * Selection is off, so its callbacks do nothing.
 */
package ru.cynetro.petrovich.ui.estimates.estimatedetail.searchestimateproducts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.EstimateItem
import ru.cynetro.petrovich.data.model.EstimateItemTotals
import ru.cynetro.petrovich.data.model.Product
import ru.cynetro.petrovich.ui.catalogcategory.ProductViewHolder

/**
 * The products found, each with its amount in the estimate: a product already there shows its
 * estimate item, one that isn't shows an item with no id and no amount, to be added. A row whose
 * change is under way waits until the product is updated.
 */
class SearchTordeTecAdapter @Inject constructor() : RecyclerView.Adapter<ProductViewHolder>(),
    ProductViewHolder.EstimateSelectionListener {

    private val products = mutableListOf<Product>()
    private var estimateItems: List<EstimateItem> = emptyList()
    /**
     * Positions index into products, and they are cleared with the products, so a new search
     * starts with no row waiting.
     */
    private val pendingPositions = mutableSetOf<Int>()
    private var productClickListener: ProductViewHolder.ProductClickListener? = null
    private var estimateCartListener: ProductViewHolder.EstimateCartListener? = null

    fun setProductClickListener(listener: ProductViewHolder.ProductClickListener) {
        productClickListener = listener
    }

    fun setEstimateCartListener(listener: ProductViewHolder.EstimateCartListener) {
        estimateCartListener = listener
    }

    fun setEstimateItems(items: List<EstimateItem>) {
        estimateItems = items
        notifyDataSetChanged()
    }

    /**
     * Appends one page: with 20 rows shown and 20 found, rows 20 to 39 are inserted.
     */
    fun setSearchResults(found: List<Product>) {
        val start = products.size
        products.addAll(found)
        notifyItemRangeInserted(start, found.size)
    }

    fun clearProducts() {
        products.clear()
        pendingPositions.clear()
        notifyDataSetChanged()
    }

    fun updateProduct(product: Product, position: Int) {
        // A position outside the list, such as one left over after clearProducts, is ignored.
        if (position !in products.indices) return
        products[position] = product
        pendingPositions.remove(position)
        notifyItemChanged(position)
    }

    fun updateProductState(product: Product, position: Int) {
        if (position !in products.indices) return
        pendingPositions.add(position)
        notifyItemChanged(position)
    }

    override fun isSelectionMode() = false

    override fun toggleEstimateSelection(estimateItem: EstimateItem, position: Int) {}

    override fun startEstimateSelection(estimateItem: EstimateItem, position: Int) {}

    override fun getItemCount() = products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cart_product, parent, false),
            productClickListener, estimateCartListener, this)

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = products[position]
        // The first estimate item with the same product id wins. A product not in the estimate
        // gets a blank item with an empty id and amount 0, which the presenter treats as not yet
        // added.
        val item = estimateItems.firstOrNull { it.product.productId == product.productId }
            ?: EstimateItem("", 0f, product, EstimateItemTotals(0f))
        // A pending row passes true and then false for these two flags; a settled row passes false
        // and then true.
        holder.bindEstimate(item, false, position in pendingPositions, position !in pendingPositions, position)
    }
}
