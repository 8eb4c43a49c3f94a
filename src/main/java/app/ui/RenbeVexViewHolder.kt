/*
 * Row holder for a company, inflating item_cart_contractor into the parent RecyclerView and
 * binding it lazily through viewBinding.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemCartCompaniesCompanyBinding
import ru.cynetro.petrovich.profile.data.model.Company

class RenbeVexViewHolder(
    parent: RecyclerView,
    val getSelectedCompanyId: () -> String?,
    val onItemClick: (Company) -> Unit
) : BaseViewHolder<Company>(parent.inflate(R.layout.item_cart_contractor)) {

    val binding by viewBinding<ItemCartCompaniesCompanyBinding>()
}
