/*
 * Builds the banner item's view binding from a recycler view holder. It looks up each required
 * child of the item view by id in a fixed order and stops at the first one that is absent. On
 * success it wraps the item view together with the image, description and title views. The three
 * guidelines and the root layout are only checked for presence and are not handed to the binding.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.banners

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import ru.cynetro.petrovich.main.R
import ru.cynetro.petrovich.main.databinding.ItemDashboardTopBannerBinding as DashboardBannerBinding

class DashboardBannerViewBinder : (RecyclerView.ViewHolder) -> DashboardBannerBinding {

    /**
     * The holder's itemView must be a MaterialCardView: any other root type makes the cast on
     * return throw ClassCastException once every lookup has passed.
     */
    override fun invoke(viewHolder: RecyclerView.ViewHolder): DashboardBannerBinding {
        val view = viewHolder.itemView
        // id keeps the last looked-up view so the error names the missing one
        var id: Int
        id = R.id.contentGuidelineLeft
        val contentGuidelineLeft = view.findViewById<Guideline>(id)
        if (contentGuidelineLeft != null) {
            id = R.id.contentGuidelineRight
            val contentGuidelineRight = view.findViewById<Guideline>(id)
            if (contentGuidelineRight != null) {
                id = R.id.contentGuidelineTop
                val contentGuidelineTop = view.findViewById<Guideline>(id)
                if (contentGuidelineTop != null) {
                    id = R.id.image
                    val image = view.findViewById<ShapeableImageView>(id)
                    if (image != null) {
                        id = R.id.root
                        val root = view.findViewById<ConstraintLayout>(id)
                        if (root != null) {
                            id = R.id.description
                            val description = view.findViewById<TextView>(id)
                            if (description != null) {
                                id = R.id.title
                                val title = view.findViewById<TextView>(id)
                                if (title != null) {
                                    return DashboardBannerBinding(
                                        view as MaterialCardView,
                                        image,
                                        description,
                                        title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id still holds that lookup's
        // resource. For example, if only the title is absent, the message ends with the title's
        // full resource name from getResourceName.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}
