/*
 * Builds a SwitchTextBinding from a recycled row by looking up its switch and description views. A
 * missing view throws NullPointerException with the resource name in the message. The root view
 * must be a LinearLayoutCompat, or the cast fails.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import app.binding.SwitchTextBinding
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import ru.cynetro.petrovich.cart.R

internal class CheckoutOverviewCallOperatorViewHolderBinder :
    (RecyclerView.ViewHolder) -> SwitchTextBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): SwitchTextBinding {
        val rootView = viewHolder.itemView
        val id = R.id.callOperator
        val callOperator = rootView.findViewById<SwitchMaterial>(id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        val id1 = R.id.description
        val description = rootView.findViewById<AppCompatTextView>(id1)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")
        return SwitchTextBinding(rootView as LinearLayoutCompat, callOperator, description)
    }
}
