/*
 * Holds one row of the search-address list, inflated from item_search_address into the
 * RecyclerView parent.
 */
package app.presentation

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding
import app.delivery.SearchAddressItem
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder

import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.calculator.databinding.ItemSearchAddressBinding

class SearchAddressViewHolder(
    parent: RecyclerView,
    val onAddressClick: (address: SearchAddressItem) -> Unit
) : BaseViewHolder<SearchAddressItem>(parent.inflate(R.layout.item_search_address)) {

    /**
     * The delegate binds the item view on first access; onAddressClick is kept here for callers
     * and is not invoked in this class.
     */
    val binding: ItemSearchAddressBinding by viewBinding(ItemSearchAddressBinding::bind)
}
