/*
 * Holds the coupons header row and inflates its layout from the RecyclerView parent. The click
 * callback is only stored here; nothing in this class attaches it to a view.
 */
package app.loyalty.viewholder

import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.loyalty.R
import ru.cynetro.petrovich.loyalty.databinding.ItemCouponsHeaderBinding

class CouponsHeaderViewHolder(parent: RecyclerView, val onAboutCouponsClick: () -> Unit) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_coupons_header)) {

    val binding: ItemCouponsHeaderBinding by viewBinding(ItemCouponsHeaderBinding::bind)
}
