package profile.companies

import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.profile.R
import ru.cynetro.petrovich.profile.data.model.Company
import ru.cynetro.petrovich.profile.presentation.companies.SwipeItemBindingFactory

/**
 * onSwipeLayoutStartOpen is public so CompanySwipeListener can call it; the item view comes from
 * item_profile_company.
 */
class CompanyViewHolder(
    parent: RecyclerView,
    val onDeleteClick: (Company) -> Unit,
    val onSwipeLayoutStartOpen: (SwipeLayout) -> Unit
) : BaseViewHolder<Company>(parent.inflate(R.layout.item_profile_company)) {

    val binding = SwipeItemBindingFactory().invoke(this)
}
