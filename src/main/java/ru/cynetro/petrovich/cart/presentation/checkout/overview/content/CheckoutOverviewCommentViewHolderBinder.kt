/*
 * Wraps a row in a TextFieldBinding by finding its comment input. If the input is missing, it
 * throws NullPointerException with the resource name. The root view must be a TextInputLayout.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import app.binding.TextFieldBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText

internal class CheckoutOverviewCommentViewHolderBinder :
    (RecyclerView.ViewHolder) -> TextFieldBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): TextFieldBinding {
        val rootView = viewHolder.itemView
        val id = R.id.commentInput
        val input = rootView.findViewById<TextFieldEditText>(id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        return TextFieldBinding(rootView as TextInputLayout, input)
    }
}
