/*
 * Shows one breadcrumb title in a RecyclerView. submitBreadcrumbs stores the list, picks one item
 * to show and redraws. Binding turns that item into a text row with an arrow icon and a click
 * handler. Clicking a Catalog opens the dashboard callback, and clicking a category passes the
 * list to the popup callback.
 */
package ru.cynetro.petrovich.catalog.presentation.breadcrumbs

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

import databinding.ItemBreadcrumbsTitleBinding
import app.delegates.ViewBindingProperty
import app.ui.extensions.inflate
import app.ui.extensions.setStartEndDrawables
import app.ui.extensions.setTextColorRes
import ru.cynetro.petrovich.catalog.R

class BreadcrumbsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the full submitted list, including the last entry that collapsed mode skips when
     * selecting; the popup callback gets this same object.
     */
    private val items = arrayListOf<BreadcrumbItem>()

    /**
     * The only item ever displayed; null leaves the adapter empty.
     */
    private var selectedItem: BreadcrumbItem? = null

    @DimenRes
    private var paddingResId: Int = R.dimen.small_margin

    /**
     * Read when selecting, when choosing the arrow at bind and when a holder is created, so
     * changing it later does not recolour existing holders.
     */
    var collapsedMode = true

    var needOpenCatalogDashboard: () -> Unit = {}

    var needShowOrHidePopup: (List<BreadcrumbItem>) -> Unit = {}

    var onBreadcrumbsClick: () -> Unit = {}

    /**
     * Example: for [Catalog, A, B] collapsed mode considers [Catalog, A] and selects A, while
     * expanded mode selects B; for [Catalog, A] collapsed mode selects Catalog.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitBreadcrumbs(@DimenRes paddingResId: Int, inputBreadcrumbsItems: ArrayList<BreadcrumbItem>) {
        this.paddingResId = paddingResId
        // In collapsed mode the last item is not taken into account
        val currentBreadcrumbsItems = if (collapsedMode) inputBreadcrumbsItems.subList(0, inputBreadcrumbsItems.size - 1) else inputBreadcrumbsItems
        // Falls back to the catalog title when there are no category crumbs
        this.selectedItem = currentBreadcrumbsItems.filterIsInstance<BreadcrumbItem.Breadcrumb>().let { filteredItems ->
                if (filteredItems.isEmpty())
                    currentBreadcrumbsItems.find { it is BreadcrumbItem.Catalog }
                else
                    filteredItems.last()
            }
        // items gets the whole input even when collapsed mode ignored its last entry.
        items.clear()
        items.addAll(inputBreadcrumbsItems)
        notifyDataSetChanged()
    }

    /**
     * At most one row, the selected item.
     */
    override fun getItemCount(): Int = if (selectedItem == null) 0 else 1

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_breadcrumbs_title
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BreadcrumbsViewHolder
        val breadcrumbsItem = selectedItem
        // Not a copy, so the popup receives whatever the list holds at click time.
        val breadcrumbsItems = items
        with (viewHolder.binding) {
            if (breadcrumbsItem == null) {
                root.isVisible = false
                root.setOnClickListener(null)
            } else {
                // Catalog gets no start icon, and a category's arrow variant follows
                // collapsedMode.
                textSecond.setStartEndDrawables(
                    start = if (breadcrumbsItem is BreadcrumbItem.Catalog) 0 else if (collapsedMode) R.drawable.ic_grey_arrow_right else R.drawable.ic_white_arrow_right,
                    end = 0
                )

                textSecond.text = breadcrumbsItem.title

                with(root) {
                    isVisible = true

                    val onClickListener = View.OnClickListener {
                        onBreadcrumbsClick()
                        if (breadcrumbsItem is BreadcrumbItem.Catalog) {
                            needOpenCatalogDashboard()
                        } else {
                            needShowOrHidePopup(breadcrumbsItems)
                        }
                    }
                    setOnClickListener(onClickListener)
                    // Only top padding changes, from the dimension of the last submission.
                    val padding = resources.getDimensionPixelSize(paddingResId)
                    updatePadding(top = padding)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BreadcrumbsViewHolder(parent)
    }

    /**
     * The binding casts itemView, so this layout's root must be an AppCompatTextView.
     */
    inner class BreadcrumbsViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_breadcrumbs_title)) {

        val binding by ViewBindingProperty { holder: BreadcrumbsViewHolder ->
            val root = holder.itemView as AppCompatTextView
            ItemBreadcrumbsTitleBinding(root, root)
        }

        init {
            // Text colour is fixed here from collapsedMode at creation.
            binding.root.setTextColorRes(if (collapsedMode) R.color._4FC3F7 else R.color.f8deb1)
        }
    }
}
