/*
 * Shows sort options in a RecyclerView, each row with the option's title and a check image only
 * when it is selected. Tapping a row passes that option to onSortSelected; nothing here changes
 * which option is selected, so the owner must supply new items to move the check.
 */
package sort

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.catalogcore.R
import ru.cynetro.petrovich.catalogcore.databinding.ItemSortBinding
import ru.cynetro.petrovich.catalogcore.presentation.sort.SortLocal
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter2

class SortAdapter : BaseAdapter2<SortLocal, RecyclerView.ViewHolder>() {
    var onSortSelected: ((SortLocal) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = SortViewHolder(parent)

    /**
     * The cast holds because onCreateViewHolder creates only SortViewHolder instances.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as SortViewHolder).bind(items[position])
    }

    inner class SortViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_sort)) {
        val binding: ItemSortBinding by viewBinding()
        fun bind(item: SortLocal) {
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            binding.root.setOnClickListener { onSortSelected?.invoke(item) }
            binding.title.text = item.title
            binding.imageViewSelected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
        }
    }
}
