/*
 * Binds one calendar day cell, marking it selected when its timestamp equals the one returned by
 * getSelectedDay.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.content.calendar

import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import app.format.DateFormatters
import checkout.delivery.model.CalendarDay
import app.ui.extensions.inflate
import ru.cynetro.petrovich.calculator.R
import ru.cynetro.petrovich.calculator.databinding.ItemDeliveryDayBinding
import ru.cynetro.petrovich.commonui.extensions.setThrottledClickListener
import app.viewholder.BaseViewHolder

class DeliveryIntervalDayViewHolder(
    parent: ViewGroup,
    private val onDayClickListener: (CalendarDay) -> Unit,
    private val getSelectedDay: () -> Long,
    private val dateFormatter: DateFormatters
) : BaseViewHolder<CalendarDay>(parent.inflate(R.layout.item_delivery_day)) {

    val binding by viewBinding(ItemDeliveryDayBinding::bind)

    fun bindDay(item: CalendarDay) {
        // The lambda is evaluated on every bind, so rebinding picks up a changed selection without
        // recreating the holder.
        val isSelected: Boolean = getSelectedDay() == item.timestamp

        // The selected day gets no click handler and is made non-clickable, so tapping the current
        // day does nothing; any other day reports itself through onDayClickListener.
        binding.root.setThrottledClickListener(
            block = if (!isSelected) {
                { onDayClickListener.invoke(item) }
            } else {
                null
            }
        )
        binding.root.isSelected = isSelected
        binding.root.isClickable = !isSelected
    }
}
