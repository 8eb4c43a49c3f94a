/*
 * Builds the view binding for a tagged recommendation row by finding the first and second
 * RecyclerView, the state flipper and the title TextView inside the holder's item view, in that
 * order. Each lookup runs only after the previous one succeeded. When all four are present they
 * are packed into a StateFlipperBinding; otherwise the first missing one is reported by resource
 * name.
 */
package ru.cynetro.petrovich.catalog.presentation.recommendationgroups

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.StateFlipperBinding
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commonmvvm.presentation.views.StateViewFlipper

class AssocRecommendationGroupViewHolderBinding : (RecyclerView.ViewHolder) -> StateFlipperBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): StateFlipperBinding {
        val rootView = viewHolder.itemView
        // Id of the view being looked up, reported if it is missing
        var id = R.id.recycler_first
        val recyclerFirst: RecyclerView? = rootView.findViewById(id);
        if (recyclerFirst != null) {
            id = R.id.recycler_second
            val recyclerSecond: RecyclerView? = rootView.findViewById(id);
            if (recyclerSecond != null) {
                id = R.id.state_flipper
                val stateFlipper: StateViewFlipper? = rootView.findViewById(id);
                if (stateFlipper != null) {
                    id = R.id.text
                    val text: TextView? = rootView.findViewById(id);
                    if (text != null) {
                        // The root view is cast to ConstraintLayout, so an item layout with
                        // another root type throws here.
                        return StateFlipperBinding(
                            rootView as ConstraintLayout,
                            recyclerFirst,
                            recyclerSecond,
                            stateFlipper,
                            text,
                        )
                    }
                }
            }
        }
        // Example: if recycler_second is absent, id still holds R.id.recycler_second here, so the
        // message names that view.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
