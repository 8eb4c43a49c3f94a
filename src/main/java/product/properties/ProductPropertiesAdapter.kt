/*
 * Shows product properties as rows of a single holder type; binding takes the item at each
 * position and hands it to the row's property view.
 */
package product.properties

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.ProductProperty
import ru.cynetro.petrovich.catalogcore.databinding.ItemProductPropertyBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class ProductPropertiesAdapter : BaseAdapter<Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ProductPropertyViewHolder(parent)
    }

    /**
     * Both casts assume that items holds only ProductProperty values and that every holder came
     * from onCreateViewHolder; anything else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as ProductPropertyViewHolder).binding) {
            property.setData(items[position] as ProductProperty)
        }
    }

    /**
     * Declared as inner, so every holder keeps a reference to its adapter.
     */
    inner class ProductPropertyViewHolder(
        parent: RecyclerView
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_product_property)) {
        val binding by viewBinding(ItemProductPropertyBinding::bind)
    }
}
