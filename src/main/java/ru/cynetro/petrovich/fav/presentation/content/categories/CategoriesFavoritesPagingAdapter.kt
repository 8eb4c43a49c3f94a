/*
 * Binds paged favorite categories into collapsible rows showing a cover image, a title and a
 * breadcrumb path. The host must set the scope, the hidden-id set and the callbacks before the
 * first holder is created, because onCreateViewHolder passes each holder their values at that
 * moment. A SHOW payload expands only the row holding the payload's item, and is relayed to that
 * row's position when it arrives at another row.
 */
package ru.cynetro.petrovich.fav.presentation.content.categories

import ru.cynetro.petrovich.R

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diffutil.DiffUtilItemCallbackFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory
import ru.cynetro.petrovich.commonmvvm.presentation.base.BasePagingDataAdapter
import ru.cynetro.petrovich.commonui.extensions.hide
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import ru.cynetro.petrovich.commonui.extensions.show
import ru.cynetro.petrovich.fav.presentation.content.FavoritesItemPayloads
import favorites.categories.CategoriesFavoritesViewHolder

internal class CategoriesFavoritesPagingAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : BasePagingDataAdapter<ShortCategory, CategoriesFavoritesViewHolder>(diffUtilItemCallbackFactory) {

    lateinit var lifecycleScope: CoroutineScope
    /**
     * Codes of items drawn collapsed; each holder checks membership through a reference to this
     * set taken when the holder is created.
     */
    lateinit var hiddenItems: Set<Long>
    var onCategoriesClickListener: (ShortCategory) -> Unit = { }
    var onLikeClickListener: (Long, Int) -> Unit = { _, _ -> }
    var hasInternet: () -> Boolean = { true }

    override fun onBindViewHolder(holder: CategoriesFavoritesViewHolder, position: Int) {
        // A null item is a paging placeholder, and the row is left as it is.
        val item = getItem(position) ?: return
        with(holder.binding) {
            val itemId = item.code
            when {
                holder.isHidden(itemId) -> holder.collapse()
                else -> holder.expand()
            }

            root.setClickListener {
                holder.onCategoriesClickListener(item)
            }

            holder.lifecycleScope.launch {
                bindLikeClicks(this@with, holder, item)
            }

            imageViewCategoryCoverImage.load(item.coverImage, R.drawable.plugimage)
            subtitleText.text = item.title

            // Titles are joined with " / ", so Tools and Drills give "Tools / Drills"; an empty
            // list gives a blank string, and the view is hidden.
            val breadcrumbsText = item.breadcrumbs
                .joinToString(separator = " / ") { item -> item.title }

            with(textViewBreadcrumbs) {
                if (breadcrumbsText.isBlank()) {
                    hide()
                } else {
                    show()
                    text = breadcrumbsText
                }
            }
        }
    }

    override fun onBindViewHolder(holder: CategoriesFavoritesViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is examined, and any other kind falls through to a full bind.
            val payload = payloads[0]
            if (payload is FavoritesItemPayloads && payload.type == FavoritesItemPayloads.Type.SHOW) {
                val item = getItem(position) ?: return
                val itemId = item.code
                if (itemId == payload.itemId) {
                    holder.expand()
                } else {
                    // Another row owns the item, so it is looked up in the snapshot. If payload id
                    // 42 sits at index 5, notifyItemChanged(5, payload) is posted, and that row
                    // rebinds with the same payload and expands. Posting moves the call past the
                    // current bind. A missing id (-1) does nothing.
                    snapshot().items.indexOfFirst { checkedItem ->
                        checkedItem.code == payload.itemId
                    }.let { index -> if (index >= 0) holder.itemView.post { notifyItemChanged(index, payload) } }
                }
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Every position has the same type, so all rows share one holder kind, and onCreateViewHolder
     * ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_product

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesFavoritesViewHolder {
        // Throws if the parent is not a RecyclerView.
        return CategoriesFavoritesViewHolder(
            parent = parent as RecyclerView,
            onCategoriesClickListener = onCategoriesClickListener,
            onLikeClickListener = onLikeClickListener,
            isHidden = hiddenItems::contains,
            hasInternet = hasInternet,
            lifecycleScope = lifecycleScope
        )
    }
}
