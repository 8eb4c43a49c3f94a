/*
 * Tints one icon per time slot by its load level: low is mint, normal is supernova and high is
 * red. Items come from BaseAdapter's items list.
 */
package app.catalog.pickup

import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat.getColorStateList
import ru.cynetro.petrovich.catalog.R
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionLoad
import ru.cynetro.petrovich.commoncore.data.model.subdivisions.SubdivisionTimeLoad
import ru.cynetro.petrovich.commonui.presentation.views.base.BaseAdapter

class PickupPopularTimeAdapter : BaseAdapter<SubdivisionTimeLoad, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PickupPopularTimeViewHolder, so this cast holds.
        val viewHolder = holder as PickupPopularTimeViewHolder
        val item = items[position] as SubdivisionTimeLoad
        viewHolder.binding.image.run {
            // The colour resource is resolved through the image view's own context.
            imageTintList = getColorStateList(
                context,
                when (item.value) {
                    SubdivisionLoad.LOW -> R.color.mint
                    SubdivisionLoad.NORMAL -> R.color.supernova
                    SubdivisionLoad.HIGH -> R.color.red
                }
            )
        }
    }

    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): RecyclerView.ViewHolder = PickupPopularTimeViewHolder(parent)
}
