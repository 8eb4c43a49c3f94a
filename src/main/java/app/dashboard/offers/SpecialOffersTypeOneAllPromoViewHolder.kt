/*
 * Holds the item width and a no-argument click callback, and exposes a binding made by
 * SpecialOffersTypeOneAllPromoBinder. It leaves all wiring to the code that uses these fields.
 */
package app.dashboard.offers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.presentation.dashboard.block.specialoffers.one.SpecialOffersTypeOneAllPromoBinder

class SpecialOffersTypeOneAllPromoViewHolder(
    val itemWidth: Int,
    parent: ViewGroup,
    val onSpecialOffersClickListener: (() -> Unit)
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_dashboard_special_offer_type_one_all_promo)) {

    val binding by viewBinding(SpecialOffersTypeOneAllPromoBinder())
}
