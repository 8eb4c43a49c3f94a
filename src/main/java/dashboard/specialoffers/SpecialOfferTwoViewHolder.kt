package dashboard.specialoffers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.date.DateLabelFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.two.SpecialOffersTypeTwoViewHolderBinding

/**
 * Inflates item_dashboard_special_offer_type_two into parent. itemWidth is kept exactly as passed
 * in, and the binding attaches to that inflated item view.
 */
class SpecialOfferTwoViewHolder(
    val itemWidth: Int,
    parent: ViewGroup,
    val onSpecialOfferClick: (String) -> Unit,
    val dateHelper: DateLabelFormatter
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_dashboard_special_offer_type_two)) {

    val binding by viewBinding(SpecialOffersTypeTwoViewHolderBinding())
}
