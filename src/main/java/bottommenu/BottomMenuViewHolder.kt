/*
 * Holds one bottom menu row: inflates item_bottom_menu into the given RecyclerView and keeps a
 * click callback that takes a BottomMenuItem.
 */
package bottommenu

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.commonmvvm.R
import ru.cynetro.petrovich.commonmvvm.databinding.ItemBottomMenuBinding
import ru.cynetro.petrovich.commonmvvm.presentation.bottommenu.BottomMenuItem

class BottomMenuViewHolder(
    parent: RecyclerView,
    private val onMenuItemClickListener: (item: BottomMenuItem) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_bottom_menu)) {

    /**
     * Resolved by the viewBinding delegate against the holder's inflated item view when first
     * accessed.
     */
    private val binding: ItemBottomMenuBinding by viewBinding(ItemBottomMenuBinding::bind)
}
