/*
 * Binds subdivision transport entries into metro station rows, each showing the station title and
 * an icon tinted with that line's colour.
 */
package catalog.pickupmetro

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTransportInfo
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class PickupMetroStationAdapter : BaseAdapter<SubdivisionTransportInfo, RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val subdivisionTransportInfo = items[position] as SubdivisionTransportInfo
        // The cast holds because onCreateViewHolder only ever creates
        // PickupMetroStationViewHolder.
        with((holder as PickupMetroStationViewHolder).binding) {
            text.text = subdivisionTransportInfo.title

            // A new pre-draw listener is added on every bind. It removes itself on its first
            // pre-draw, then fixes the text view to the laid-out line count.
            text.viewTreeObserver.addOnPreDrawListener(
                TextWrapOnPreDrawListener(text)
            )

            // metroLineColor is used directly as a colour int.
            image.imageTintList = ColorStateList.valueOf(subdivisionTransportInfo.metroLineColor)
        }
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return PickupMetroStationViewHolder(parent)
    }
}
