/*
 * Lists categories with an optional collapsed mode. While collapsed and holding more than 7 items,
 * it shows the first 7 categories followed by a single show-all row. getItemCount, getItemViewType
 * and isCollapsible all test that same condition. The view types are the two layout ids, which
 * onCreateViewHolder maps back to holders. showAll expands the list and refreshes it.
 */
package ru.cynetro.petrovich.catalogcore.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.catalogcore.databinding.ItemCategoryListBinding
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class CategoryAdapter : BaseAdapter<ShortCategory, RecyclerView.ViewHolder>() {

    /** if true then only 7 item will display */
    var collapsed = true

    var onCategoryClick: (ShortCategory) -> Unit = {}

    var onShowAllClick: () -> Unit = {}

    /**
     * With 10 items collapsed, the count is 8: positions 0 to 6 are categories and 7 is the
     * show-all row. With 7 or fewer items, every item shows and no row is added.
     */
    override fun getItemCount(): Int = if (collapsed && items.size > 7) 8 else items.size

    override fun getItemViewType(position: Int): Int = if (collapsed && items.size > 7 && position == 7) {
        R.layout.id_expand_collapse
    } else R.layout.item_category_list

    /**
     * Any view type other than the category layout gets the show-all holder.
     */
    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == R.layout.item_category_list) {
        CategoryViewHolder(parent)
    } else {
        ShowAllViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_category_list -> (holder as CategoryViewHolder).bind(getItem(position))
            // The show-all row needs no binding because its click listener is set once in the
            // holder's init.
            R.layout.id_expand_collapse -> {}
        }
    }

    @SuppressLint("NotifyDataSetChanged")  /** will only notify when there is more than 7 items */
    fun showAll() {
        collapsed = false
        // Assigning collapsed alone does not refresh the list. With 7 or fewer items nothing was
        // hidden, so no refresh is needed.
        if (items.size > 7) {
            notifyDataSetChanged()
        }
    }

    val isCollapsible: Boolean
        get() = collapsed && items.size > 7

    private inner class CategoryViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.item_category_list)
    ) {
        val binding: ItemCategoryListBinding by ViewBindingProperty<RecyclerView.ViewHolder, ItemCategoryListBinding> {
            ItemCategoryListBinding.bind(itemView)
        }

        fun bind(category: ShortCategory) = with(binding) {
            // Set on each bind so that a recycled holder reports the category now at its position.
            root.setOnClickListener {
                onCategoryClick(category)
            }
            label.text = category.title
        }
    }

    private inner class ShowAllViewHolder(parent: RecyclerView) : RecyclerView.ViewHolder(
        parent.inflate(R.layout.id_expand_collapse)
    ) {
        init {
            itemView.setOnClickListener {
                onShowAllClick()
            }
        }
    }
}
