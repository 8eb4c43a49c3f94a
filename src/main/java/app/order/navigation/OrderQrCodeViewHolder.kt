package app.order.navigation

import Ek.IconCardBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.inflate
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.orders.R
import ru.cynetro.petrovich.orders.presentation.order.OrderQrCodeBindingFactory

/** The order's QR code card (layout icon_card); a tap hands the code to the listener. */
class OrderQrCodeViewHolder(parent: RecyclerView, val onShowQrCodeClickListener: (String) -> Unit) :
    BaseViewHolder<String>(parent.inflate(R.layout.icon_card)) {
    val binding = OrderQrCodeBindingFactory()(this)
}
