/*
 * Shows selectable vehicle types as rows with an icon, a capacity label and a selected state.
 * Clicks report the vehicle through the callback each holder captured when it was created.
 */
package ru.cynetro.petrovich.calculator.presentation.delivery.vehicle

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.diffutil.DiffUtilItemCallbackFactory
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.commonui.extensions.load
import ru.cynetro.petrovich.commonui.extensions.setClickListener
import delivery.map.VehicleType
import delivery.map.VehicleTypeItem

class VehicleAdapter(
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<VehicleTypeItem, VehicleViewHolder>(
    diffUtilItemCallbackFactory.create()
) {

    /**
     * Captured by each holder when it is created, so assign it before rows appear.
     */
    var onVehicleClickListener: (VehicleType) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        return VehicleViewHolder(
            parent,
            onVehicleClickListener
        )
    }

    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Selection comes only from the item and the adapter keeps none of its own, so
            // changing it means submitting a new list.
            root.isSelected = item.isSelected
            imageView.load(item.vehicle.iconUrl, R.drawable.ic_vehicle_placeholder)
            labelText.text = holder.itemView.run {
                // For example, a capacity of 3.0 is shown as 3 and 1.5 as 1.5.
                val capacity = VehicleViewHolder.decimalFormatter.format(item.vehicle.capacity)
                resources.getString(R.string.vehicle_types_item_title_format, capacity)
            }
            root.setClickListener {
                holder.onVehicleClickListener(item.vehicle)
            }
        }
    }
}
