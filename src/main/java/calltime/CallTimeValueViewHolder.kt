/*
 * Holds one call-time row inflated from item_single_text_left into the parent, with an
 * ItemCallIntervalBinding obtained through the viewBinding delegate.
 */
package calltime

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.cart.databinding.ItemCallIntervalBinding

class CallTimeValueViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(R.layout.item_single_text_left)) {

    val binding: ItemCallIntervalBinding by viewBinding()
}
