/*
 * Shows one company as a search list row: the row layout is inflated from the parent, its views
 * are reached through a lazy view binding, and each bind call fills both texts and replaces the
 * click listener with one that reports the company just bound.
 */
package app.companysearch2

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.profile.databinding.ItemSearchCompanyBinding

class SearchCompanyViewHolder(
  parent: RecyclerView,
  private val onCompanyClick: (Company) -> Unit
) : BaseViewHolder<Company>(parent.inflate(R.layout.item_search_company)) {

  private val binding by viewBinding(ItemSearchCompanyBinding::bind)

  /** The company's name, its INN and KPP; a tap hands the company on. */
  override fun bind(item: Company) {
    binding.title.text = item.title
    // Empty values are dropped before joining, so an INN of "123" with an empty KPP shows "123",
    // and both filled show "123 / 456".
    binding.subtitle.text = listOf(item.inn, item.kpp).filter { it.isNotEmpty() }.joinToString(" / ")
    itemView.setOnClickListener { onCompanyClick(item) }
  }

}
