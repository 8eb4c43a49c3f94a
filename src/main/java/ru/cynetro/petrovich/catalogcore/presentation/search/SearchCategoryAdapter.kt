/*
 * Shows a list of search categories, each row with a cover image, a title and an optional
 * breadcrumb path, and forwards row taps to a replaceable callback. The adapter creates one holder
 * type per row and passes the item at the bound position to the holder's bind, which sets the
 * click listener and fills the views.
 */
package ru.cynetro.petrovich.catalogcore.presentation.search

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.SearchCategory
import ru.cynetro.petrovich.catalogcore.databinding.ItemSearchCategoryBinding
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseListAdapter
import app.ui.extensions.inflate

class SearchCategoryAdapter() : BaseListAdapter() {
    /**
     * The click listener reads this property when a row is tapped, so replacing it later also
     * applies to rows already bound; the default ignores taps.
     */
    var onCategoryClicked: (SearchCategory) -> Unit = {
        /* no op */
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchCategoryViewHolder(parent)

    override fun getItemViewType(position: Int) = R.layout.item_search_category

    /**
     * Assumes every item is a SearchCategory and every holder was made by onCreateViewHolder
     * above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchCategoryViewHolder).bind(items[position] as SearchCategory)
    }

    inner class SearchCategoryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_category)) {

        private val binding by viewBinding(ItemSearchCategoryBinding::bind)

        fun bind(item: SearchCategory) {
            binding.root.setOnClickListener {
                onCategoryClicked(item)
            }
            binding.imageViewCategoryCoverImage.load(item.image)
            binding.textViewTitle.text = item.title
            binding.textViewBreadcrumbs.apply {
                // Breadcrumbs are joined with slashes, so ["Tools", "Drills"] gives "Tools /
                // Drills"; an empty list hides the line.
                isVisible = item.breadcrumbs.isNotEmpty()
                text = item.breadcrumbs.joinToString(" / ")
            }
        }
    }
}
