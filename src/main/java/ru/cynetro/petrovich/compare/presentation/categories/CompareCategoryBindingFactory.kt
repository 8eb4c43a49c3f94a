/*
 * Turns a RecyclerView view holder into the category item binding by binding to its already
 * created itemView, and serves as a plain function value.
 */
package ru.cynetro.petrovich.compare.presentation.categories

import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.compare.databinding.ItemCompareCategoryBinding as CompareCategoryBinding

class CompareCategoryBindingFactory : (RecyclerView.ViewHolder) -> CompareCategoryBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CompareCategoryBinding {
        val view = viewHolder.itemView
        return CompareCategoryBinding.bind(view)
    }
}
