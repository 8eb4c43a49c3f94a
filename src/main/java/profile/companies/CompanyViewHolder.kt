package profile.companies

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.profile.databinding.ItemCompanyBinding

/**
 * onSwipeLayoutStartOpen is public so CompanySwipeListener can call it; the item view comes from
 * item_company.
 */
class CompanyViewHolder(
    parent: RecyclerView,
    private val onDeleteClick: (Company) -> Unit,
    val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit
) : BaseViewHolder<Company>(parent.inflate(R.layout.item_company)) {

    private val binding: ItemCompanyBinding by viewBinding()
}
