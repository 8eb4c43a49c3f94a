/*
 * Row view holder that inflates the compare property text layout and sets its root view's width to
 * the value supplied by the adapter.
 */
package propertylist

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.compare.R
import ru.cynetro.petrovich.compare.databinding.ItemComparePropetryTextBinding
import ru.cynetro.petrovich.compare.presentation.details.property.list.PropertyTextViewHolderBinding

class PropertyTextViewHolder(
    parent: ViewGroup,
    width: Int
) : BaseViewHolder<String>(parent.inflate(R.layout.item_compare_propetry_text)) {

    val binding: ItemComparePropetryTextBinding by viewBinding(PropertyTextViewHolderBinding())

    init {
        with(binding.root) {
            this.layoutParams.apply {
                // The bare width refers to the constructor parameter, while this.width is the
                // layout params field.
                this.width = width
                // Assigning the params back to the view makes it request a new layout; changing
                // the field alone would not.
                layoutParams = this
            }
        }
    }

}
