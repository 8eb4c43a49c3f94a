/*
 * Builds the compare row that holds the show-only-differences checkbox. The checkbox's change
 * listener is attached once, when the holder is created.
 */
package compare.details

import ru.cynetro.petrovich.compare.R

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import cart.viewpager.CheckChangeListener
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import databinding.ItemCompareShowOnlyDifferencesBinding
import ru.cynetro.petrovich.compare.data.model.CompareItem

/**
 * Checkbox row that forwards the user's check changes to isShowOnlyDifferences.
 */
class ShowOnlyDifferencesViewHolder(
    parent: RecyclerView,
    val isShowOnlyDifferences: (Boolean) -> Unit
) : BaseViewHolder<CompareItem.ShowOnlyDifferencesItem>(parent.inflate(R.layout.item_compare_show_only_differences)) {
    val binding by viewBinding(ItemCompareShowOnlyDifferencesBinding::bind)

    init {
        with(binding) {
            // The listener receives this holder and the constant 1, not the isShowOnlyDifferences
            // callback itself.
            cbShowOnlyDifferences.setOnCheckedChangeListener(CheckChangeListener(this@ShowOnlyDifferencesViewHolder, 1))
        }
    }
}
