/*
 * Renders one header row above category search results. In search mode the row shows an
 * empty-search message with a result count. Otherwise it shows a result count and a button to pick
 * a category. Once a category is selected, the row also shows a tappable link to the deepest
 * selected one. The caller sets categories, searchMode and resultsCount and must notify the
 * adapter itself, since these plain properties do not. The holder's bind reads those fields when
 * it runs, and the two callbacks are read only when their views are tapped.
 */
package ru.cynetro.petrovich.catalogcore.presentation.search

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.catalog.product.CategoryTreeUtils
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.data.model.CategoryTreeNode
import ru.cynetro.petrovich.catalogcore.databinding.ItemSearchCategoryTreeBinding
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.show
import app.ui.extensions.inflate
import favorites.api.link

class SearchCategoryTreeAdapter(
    val categoryTreeHelper: CategoryTreeUtils,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Top-level nodes passed to categoryTreeHelper to find the deepest selected node. Their count
     * and the first node's children also decide whether the select button shows.
     */
    var categories: List<CategoryTreeNode> = listOf()
    var searchMode: Boolean = false
    /**
     * Used both as the plural quantity and as the number formatted into each count string.
     */
    var resultsCount: Int = 0
    var onCategoryClicked: (Long) -> Unit = {
        /* no op */
    }
    var onSelectCategoryClicked: () -> Unit = {
        /* no op */
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SearchCategoryTreeViewHolder(parent)

    /**
     * With no categories and a count of 0 or less there is no row; otherwise there is exactly one,
     * so the bound position is always 0.
     */
    override fun getItemCount() = if (categories.isEmpty() && resultsCount <= 0) {
        0
    } else {
        1
    }

    override fun getItemViewType(position: Int) = R.layout.item_search_category_tree

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchCategoryTreeViewHolder).bind()
    }

    inner class SearchCategoryTreeViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_search_category_tree)) {

        val binding by viewBinding(ItemSearchCategoryTreeBinding::bind)

        /**
         * Set once per holder; the listener calls onSelectCategoryClicked through the adapter at
         * tap time, so replacing the callback later still takes effect.
         */
        init {
            with(binding) {
                buttonSelectCategory.setOnClickListener {
                    onSelectCategoryClicked()
                }
            }
        }

        fun bind() {
            with(binding) {
                // Search mode hides the title and select button and shows the empty-state texts
                // with the result count.
                if (searchMode) {
                    textViewTitle.hide()
                    buttonSelectCategory.hide()
                    textViewEmptyTitle.show()
                    textViewEmptySubtitle.show()
                    textViewEmptySubtitle.text = root.resources.getQuantityString(R.plurals.results_count_by_search, resultsCount, resultsCount)
                } else {
                    textViewEmptyTitle.hide()
                    textViewEmptySubtitle.hide()
                    textViewTitle.show()
                    val deepestSelectedNode = categoryTreeHelper.findDeepestSelectedNode(categories)
                    // Nothing to pick when there is at most one node and it has no children
                    buttonSelectCategory.isVisible = categories.size > 1 || categories.firstOrNull()?.children.isNullOrEmpty().not()
                    if (deepestSelectedNode == null) {
                        buttonSelectCategory.text = root.context.getString(R.string.select_category_hint)
                        textViewTitle.text = root.resources.getQuantityString(R.plurals.search_results_count, resultsCount, resultsCount)
                    } else {
                        buttonSelectCategory.text = root.context.getString(R.string.rename_category_hint)
                        // Without LinkMovementMethod the clickable span added below would not
                        // receive taps.
                        textViewTitle.movementMethod = LinkMovementMethod.getInstance()
                        textViewTitle.text = SpannableStringBuilder().run {
                            append(root.resources.getQuantityString(R.plurals.search_by_category_results_count, resultsCount, resultsCount))
                            append(' ')
                            // The lambda captures the node found in this bind, so a tap reports
                            // that node's code even if categories changes before the next rebind.
                            link({ onCategoryClicked(deepestSelectedNode.code) }) {
                                append(deepestSelectedNode.title)
                            }
                            // Copies the builder's text and spans into an immutable SpannedString
                            // before it is set on the view.
                            SpannedString(this)
                        }
                    }
                }
            }
        }
    }
}
