/*
 * Shows a single title row for the current catalog category, with a favourite toggle whose checked
 * and loading state come from FavoritesCacheDefault, keyed by categoryId. Callers set the row
 * through setCurrentCategory, which redraws it fully. A notification carrying the
 * "update_fav_state" payload refreshes only the favourite state from the cache. Clicks on the
 * toggle go to onFavoriteClick.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog.adapter

import android.view.ViewGroup
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.favorites3.FavoritesCacheDefault
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.catalog.databinding.ItemCatalogCurrentCategoryBinding

class CurrentCategoryTitleAdapter constructor(
    private val categoriesCacheProvider: FavoritesCacheDefault
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private inner class CurrentCategoryTitleViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.item_catalog_current_category)) {
        val binding by viewBinding(ItemCatalogCurrentCategoryBinding::bind)

        /**
         * The view gets the hasInternet function held when the holder is created, so reassigning
         * hasInternet later does not reach holders that already exist.
         */
        init {
            binding.textSecond.setHasInternet(hasInternet)
        }
    }

    var paddingDimenRes: Int = 0

    var title: String = ""

    var categoryId = 0L

    var isFavoritesEnabled = true

    var onFavoriteClick: (Boolean) -> Unit = {}

    var hasInternet: () -> Boolean = { true }

    /** The row's title, category, bottom padding and whether its favourite toggle shows. */
    fun setCurrentCategory(title: String, categoryId: Long, paddingDimenRes: Int, isFavoritesEnabled: Boolean) {
        this.title = title
        this.categoryId = categoryId
        this.paddingDimenRes = paddingDimenRes
        this.isFavoritesEnabled = isFavoritesEnabled
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // An empty title hides the row entirely; for example, setCurrentCategory("", ...) leaves
        // zero items.
        return if (title.isNotEmpty()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_catalog_current_category
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.also {
            val title = title

            // Логика для отображения избранного
            val categoryState = categoriesCacheProvider.getState(categoryId)

            with((it as CurrentCategoryTitleViewHolder).binding.textSecond){
                setTitle(title)
                isChecked = categoryState.isFavorite
                isLoading = categoryState.isLoading
                updateAnimation()
                isFavoriteEnabled = isFavoritesEnabled
                updateImageVisibility()
                if (isFavoritesEnabled) {
                    setOnClickListener { checked -> onFavoriteClick(checked) }
                }
            }
            // The bottom padding is converted from a dimension resource id to pixels on every full
            // bind.
            it.binding.root.updatePadding(bottom = it.binding.root.resources.getDimensionPixelSize(paddingDimenRes))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("update_fav_state")) {
            val categoryState = categoriesCacheProvider.getState(categoryId)
            (holder as CurrentCategoryTitleViewHolder).binding.root.apply {
                isLoading = categoryState.isLoading
                // While loading, the checked state is left alone. Once loading ends, the check and
                // its animation change only if they differ from the cache, so repeated payloads do
                // not replay the animation.
                if (!categoryState.isLoading && isChecked != categoryState.isFavorite) {
                    isChecked = categoryState.isFavorite
                    updateAnimation()
                }
            }
        } else {
            // Any other payload list, including an empty one, falls back to a full bind.
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CurrentCategoryTitleViewHolder(parent)
}
