/*
 * Holds the views for one way of obtaining the order. It exposes its two constructor callbacks
 * through onTypeSelected and isRadioButtonNeeded, so code working with the binding can report a
 * selection and ask whether a radio button should show.
 */
package checkoutoverview

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemMethodOfObtainingBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import checkout.items.CheckoutMethodOfObtaining
import ru.cynetro.petrovich.cart.R

class MethodOfObtainingViewHolder(
    parent: RecyclerView,
    private val isNeedShowRadioButton: () -> Boolean,
    private val onMethodSelected: (CheckoutMethodOfObtaining) -> Unit
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_method_of_obtaining)) {

    val binding: ItemMethodOfObtainingBinding by viewBinding()

    fun onTypeSelected(method: CheckoutMethodOfObtaining) = onMethodSelected(method)

    fun isRadioButtonNeeded() = isNeedShowRadioButton()
}
