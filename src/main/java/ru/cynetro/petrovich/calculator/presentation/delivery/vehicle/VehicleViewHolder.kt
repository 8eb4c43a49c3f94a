/*
 * Holds one inflated vehicle row, its lazily bound views and the click callback that the adapter
 * invokes on bind.
 */
package ru.cynetro.petrovich.calculator.presentation.delivery.vehicle

import android.view.ViewGroup
import app.viewholder.BaseViewHolder
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.calculator.databinding.ItemDeliveryVehicleBinding
import delivery.map.VehicleType
import delivery.map.VehicleTypeItem
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.extensions.inflate
import java.text.DecimalFormat

class VehicleViewHolder(
    parent: ViewGroup,
    val onVehicleClickListener: (VehicleType) -> Unit
) : BaseViewHolder<VehicleTypeItem>(parent.inflate(R.layout.item_delivery_vehicle)) {

    val binding: ItemDeliveryVehicleBinding by viewBinding(ItemDeliveryVehicleBinding::bind)

    companion object {
        // One formatter is shared by all holders; the pattern hides a zero fraction and keeps at
        // most one decimal digit.
        val decimalFormatter: DecimalFormat by lazy { DecimalFormat("0.#") }
    }
}
