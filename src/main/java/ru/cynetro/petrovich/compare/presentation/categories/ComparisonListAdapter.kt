/*
 * Shows comparison groups as rows with a category title and product count, diffing lists through
 * the injected factory's callback.
 */
package ru.cynetro.petrovich.compare.presentation.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import ru.cynetro.petrovich.compare.data.model.ComparisonGroup
import compare.presentation.CompareCategoryViewHolder

class ComparisonListAdapter(diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory) :
    ListAdapter<ComparisonGroup, CompareCategoryViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Defaults to a no-op, and onCreateViewHolder hands its current value to each new holder.
     */
    var onCategoryClickListener: (ComparisonGroup) -> Unit = {}

    override fun onBindViewHolder(holder: CompareCategoryViewHolder, position: Int) {
        with(holder) {
            val item = getItem(position)

            binding.title.text = item.category.title
            // A group with 3 products shows "3".
            binding.count.text = item.products.size.toString()
            // The lambda reads the property when clicked, so reassigning the listener also affects
            // already bound rows.
            binding.root.setOnClickListener {
                onCategoryClickListener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompareCategoryViewHolder {
        // The cast throws unless the parent is a RecyclerView.
        return CompareCategoryViewHolder(parent as RecyclerView, onCategoryClickListener)
    }
}
