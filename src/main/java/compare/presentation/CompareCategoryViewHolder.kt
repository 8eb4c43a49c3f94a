/*
 * Holds one comparison group row of a RecyclerView, inflating item_compare_category into the
 * parent and exposing its views through a view binding delegate.
 */
package compare.presentation

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.compare.R
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup
import ru.cynetro.petrovich.compare.databinding.ItemCompareCategoryBinding
import ru.cynetro.petrovich.compare.presentation.categories.CompareCategoryBindingFactory

/**
 * The layout is inflated into parent before the view reaches BaseViewHolder, and the listener
 * takes the row's ComparisonGroup.
 */
class CompareCategoryViewHolder(
    parent: RecyclerView,
    private val onCategoryClickListener: (ComparisonGroup) -> Unit
) : BaseViewHolder<ComparisonGroup>(parent.inflate(R.layout.item_compare_category)) {

    /**
     * CompareCategoryBindingFactory tells the delegate how to build the binding from the item
     * view.
     */
    val binding: ItemCompareCategoryBinding by viewBinding(CompareCategoryBindingFactory())
}
