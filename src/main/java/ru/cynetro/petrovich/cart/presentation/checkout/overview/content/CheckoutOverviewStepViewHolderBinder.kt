/*
 * Builds a CheckoutOverviewStepBinding for a step row by looking up the clue icon, the next icon,
 * the step name and the title by id. A missing view throws NullPointerException naming the
 * resource. The root must be a LinearLayout, or the cast throws ClassCastException. Views are
 * passed to the binding in that same order.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.overview.content

import app.binding.CheckoutOverviewStepBinding
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.cart.R

internal class CheckoutOverviewStepViewHolderBinder :
    (RecyclerView.ViewHolder) -> CheckoutOverviewStepBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): CheckoutOverviewStepBinding {
        val rootView = viewHolder.itemView
        val id = R.id.clue
        val clue = rootView.findViewById<ImageView>(id)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
        val id1 = R.id.nextIcon
        val nextIcon = rootView.findViewById<ImageView>(id1)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id1)}")
        val id2 = R.id.stepName
        val stepName = rootView.findViewById<TextView>(id2)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id2)}")
        val id3 = R.id.title
        val title = rootView.findViewById<TextView>(id3)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id3)}")
        return CheckoutOverviewStepBinding(
            rootView as LinearLayout,
            clue,
            nextIcon,
            stepName,
            title
        )
    }
}
