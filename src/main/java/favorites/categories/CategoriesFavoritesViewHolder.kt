/*
 * Row holder for a favorite category that hides itself by setting its root layout height to zero
 * and shows itself again by setting it back to wrap content. The click, like, hidden and internet
 * callbacks and the coroutine scope are only stored as properties here. Both resize methods work
 * on the bound root layout.
 */
package favorites.categories

import ru.cynetro.petrovich.R

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import binding2.ItemFavoriteCategoryBinding
import kotlinx.coroutines.CoroutineScope
import ru.cynetro.petrovich.catalogcore.data.model.ShortCategory

class CategoriesFavoritesViewHolder(
    parent: RecyclerView,
    val onCategoriesClickListener: (ShortCategory) -> Unit,
    val onLikeClickListener: (categoryId: Long, position: Int) -> Unit,
    val isHidden: (categoryId: Long) -> Boolean,
    val hasInternet: () -> Boolean,
    val lifecycleScope: CoroutineScope
) :
    BaseViewHolder<ShortCategory>(parent.inflate(R.layout.item_product)) {
    val binding by viewBinding<ItemFavoriteCategoryBinding>()

    fun collapse() {
        binding.rootLayout.apply {
            // Skipping the update when the height is already zero avoids a needless relayout
            // request.
            if (layoutParams.height != 0) {
                updateLayoutParams { height = 0 }
            }
        }
    }

    fun expand() {
        binding.rootLayout.apply {
            // Same guard as collapse: relayout is requested only when the height changes.
            if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
            }
        }
    }
}
