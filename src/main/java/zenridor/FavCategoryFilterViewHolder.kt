package zenridor

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.zenridor.model.ZenriDorSection
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.fav.R
import ru.cynetro.petrovich.fav.databinding.ItemFavoriteFilterSectionBinding

/**
 * onItemClickListener receives ZenriDorSection.code, passed by FilterCheckedListener only on user
 * taps.
 */
class FavCategoryFilterViewHolder(
    parent: RecyclerView,
    val onItemClickListener: (id: Int) -> Unit
) : BaseViewHolder<ZenriDorSection>(parent.inflate(R.layout.item_favorite_filter_section)) {
    /**
     * Binding for the view inflated from item_favorite_filter_section.
     */
    private val binding by viewBinding<ItemFavoriteFilterSectionBinding>()

    /** The section's box (checked as the server says), title and path; a tap on the box reaches onItemClickListener. */
    override fun bind(item: ZenriDorSection) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.text = item.title
        binding.checkBox.isChecked = item.checked
        binding.checkBox.setOnCheckedChangeListener(FilterCheckedListener(this, item))
        binding.textViewBreadcrumbs.text = item.breadcrumbs.joinToString(" / ") { it.title }
    }
}
