/*
 * Builds a ClubCardBinding from a view holder whose item view is a MaterialCardView, looking up
 * each required child by id in a fixed order. Before each lookup, id is set to the view about to
 * be sought. If any lookup returns null, the nested checks fall through and the error names
 * exactly that missing view.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.loyalty.content

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import databinding.ClubCardBinding
import ru.cynetro.petrovich.main.R

/**
 * Fits anywhere a function from a view holder to its binding is expected.
 */
class DashboardLoyaltyClubViewHolderBinding : (RecyclerView.ViewHolder) -> ClubCardBinding {
    override fun invoke(viewHolder: RecyclerView.ViewHolder): ClubCardBinding {
        // Throws ClassCastException if the item view is not a MaterialCardView.
        val rootView = viewHolder.itemView as MaterialCardView
        // Always holds the id of the last view checked, which is the one reported if the chain
        // stops.
        var id = R.id.barcodeButton
        val view = ViewBindings.findChildViewById<ImageButton>(rootView, R.id.barcodeButton)
        if (view != null) {
            id = R.id.barcodeImage
            // This view must be present, but it is not kept: the binding receives the root plus
            // seven of the eight child views.
            if (ViewBindings.findChildViewById<ShapeableImageView>(rootView, R.id.barcodeImage) != null) {
                id = R.id.changeImage
                val view3 = ViewBindings.findChildViewById<ImageView>(rootView, R.id.changeImage)
                if (view3 != null) {
                    id = R.id.changeText
                    val view4 = ViewBindings.findChildViewById<TextView>(rootView, R.id.changeText)
                    if (view4 != null) {
                        id = R.id.ordersButton
                        val view5 = ViewBindings.findChildViewById<TextView>(rootView, R.id.ordersButton)
                        if (view5 != null) {
                            id = R.id.pointsText
                            val view6 = ViewBindings.findChildViewById<TextView>(rootView, R.id.pointsText)
                            if (view6 != null) {
                                id = R.id.statusText
                                val view7 = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusText)
                                if (view7 != null) {
                                    id = R.id.titleText
                                    val view8 = ViewBindings.findChildViewById<TextView>(rootView, R.id.titleText)
                                    if (view8 != null) {
                                        // Reached only when all eight lookups succeed.
                                        return ClubCardBinding(rootView, view, view3, view4, view5, view6, view7, view8)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the full resource name of the failed id. For example, if only the pointsText
        // lookup returned null, the message names that entry.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
