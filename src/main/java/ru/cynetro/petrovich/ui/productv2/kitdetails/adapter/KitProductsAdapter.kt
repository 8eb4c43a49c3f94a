/*
 * Lists a kit's products. Each row holds an image loaded by Glide, the title, the amount the kit
 * holds with its unit, and the retail price. Assigning items redraws the whole list, and a tap
 * passes the row's KitProduct to an optional callback.
 */
package ru.cynetro.petrovich.ui.productv2.kitdetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import javax.inject.Inject
import ru.cynetro.petrovich.R
import ru.cynetro.petrovich.data.model.kits.KitProduct
import ru.cynetro.petrovich.util.PriceFormatter

/** A kit's products: image, title, how many the kit holds and the price; a tap selects one. */
class KitProductsAdapter @Inject constructor() : RecyclerView.Adapter<KitProductsAdapter.ViewHolder>() {

    /**
     * Every assignment, even of the same list, triggers a full redraw.
     */
    var items: List<KitProduct> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var onProductSelected: ((KitProduct) -> Unit)? = null

    fun setOnProductSelected(listener: (KitProduct) -> Unit) {
        onProductSelected = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_kit_product, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    /**
     * An inner class, so holders can reach the adapter's onProductSelected when a row is tapped.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // The views are looked up once per holder and reused on every bind.
        private val imageViewProduct = view.findViewById<ImageView>(R.id.imageViewProduct)
        private val textViewTitle = view.findViewById<TextView>(R.id.textViewTitle)
        private val textViewCount = view.findViewById<TextView>(R.id.textViewCount)
        private val textViewPrice = view.findViewById<TextView>(R.id.textViewPrice)

        fun bind(kitProduct: KitProduct) {
            val product = kitProduct.product
            Glide.with(itemView.context).load(product.image).into(imageViewProduct)
            textViewTitle.text = product.title
            // The count goes through PriceFormatter.formatNumber, and a null unit title becomes an
            // empty string, so the format always gets two values.
            textViewCount.text = itemView.context.getString(R.string.kit_product_count, PriceFormatter.formatNumber(kitProduct.count), product.unitTitle.orEmpty())
            // Only the retail price is shown here; if the product has no price, null is passed on.
            PriceFormatter.setFormattedPrice(textViewPrice, product.price?.retail)
            // The callback is read at tap time, so a callback set after binding still receives the
            // tap.
            itemView.setOnClickListener { onProductSelected?.invoke(kitProduct) }
        }
    }
}
