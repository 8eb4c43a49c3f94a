/*
 * Builds a FrameFormBinding for the promo code row by finding five child views in order: the apply
 * button, the input, the error icon, the progress bar and the input layout. Each missing view
 * throws NullPointerException with its resource name in the message. The root must be a
 * FrameLayout.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import app.binding.FrameFormBinding
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import ru.cynetro.petrovich.cart.R
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText

internal class CheckoutOverviewPromocodeViewHolderBinder :
    (RecyclerView.ViewHolder) -> FrameFormBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): FrameFormBinding {
        val rootView = viewHolder.itemView
        val id = R.id.apply
        // Each lookup happens again on every call, so callers should store the returned binding
        // rather than invoke this repeatedly.
        val apply = rootView.findViewById<StatefulMaterialButton>(id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        val id1 = R.id.input
        val input = rootView.findViewById<TextFieldEditText>(id1)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")
        val id2 = R.id.promocodeError
        val promocodeError = rootView.findViewById<ImageView>(id2)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id2)}")
        val id3 = R.id.progressBar
        val progressBar = rootView.findViewById<ProgressBar>(id3)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id3)}")
        val id4 = R.id.inputLayout
        val inputLayout = rootView.findViewById<TextInputLayout>(id4)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id4)}")
        // Argument order must match the FrameFormBinding constructor, because several parameters
        // share compatible view types.
        return FrameFormBinding(
            rootView as FrameLayout,
            apply,
            input,
            promocodeError,
            progressBar,
            inputLayout
        )
    }
}
