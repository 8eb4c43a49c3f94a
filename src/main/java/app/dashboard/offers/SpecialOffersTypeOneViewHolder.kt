/*
 * Gives the regular type-one offer layout to SpecialOfferViewHolder, which inflates it and fills
 * the views returned here. It differs from the single variant only in its layout and binding
 * class.
 */
package app.dashboard.offers

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.date.DateLabelFormatter
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou
import ru.cynetro.petrovich.main.databinding.ItemDashboardSpecialOfferTypeOneBinding

class SpecialOffersTypeOneViewHolder(
    width: Int,
    parent: ViewGroup,
    onSpecialOfferClickListener: (SpecialForYou) -> Unit,
    dateHelper: DateLabelFormatter
) : SpecialOfferViewHolder(
    parent,
    R.layout.item_dashboard_special_offer_type_one,
    onSpecialOfferClickListener,
    dateHelper,
    width
) {

    /**
     * Resolved lazily against the inflated item view, so each getter returns a view from the
     * layout passed to the base constructor.
     */
    val binding by viewBinding(ItemDashboardSpecialOfferTypeOneBinding::bind)

    override fun getCardView(): ViewGroup = binding.root

    override fun getImageView(): ImageView = binding.imageView

    override fun getTitleView(): TextView = binding.textViewTitle

    override fun getDescriptionView(): TextView = binding.textViewDescription

    override fun getDateEndView(): TextView = binding.textViewDateEnd
}
