/*
 * Lists calendar days in a RecyclerView, filling the weekday and day-month captions and leaving
 * selection state and clicks to DeliveryIntervalDayViewHolder.
 */
package ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.content.calendar

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.format.DateFormatters
import checkout.delivery.model.CalendarDay
import app.diffutil.DiffUtilItemCallbackFactory
import app.diffutil.ItemDiffCallback
import java.util.Locale
import ru.cynetro.petrovich.calculator.databinding.ItemDeliveryDayBinding

class DeliveryIntervalDaysAdapter(
    private val dateFormatter: DateFormatters,
    diffUtilItemCallbackFactory: DiffUtilItemCallbackFactory
) : ListAdapter<CalendarDay, DeliveryIntervalDayViewHolder>(diffUtilItemCallbackFactory.create()) {

    /**
     * Both lambdas are handed to each holder when it is created, so they must be assigned before
     * the list first creates cells; a later reassignment does not reach existing holders.
     */
    var onDayClickListener: ((CalendarDay) -> Unit) = {}
    var getSelectedDay: (() -> Long) = { -1 }

    override fun onBindViewHolder(holder: DeliveryIntervalDayViewHolder, position: Int) {
        val day: CalendarDay = getItem(position)

        val binding: ItemDeliveryDayBinding = holder.binding

        holder.bindDay(day)

        // A null date leaves both captions blank, and Locale.ROOT keeps the upper-casing
        // independent of the device language.
        binding.subtitleText.text = day.date?.let(dateFormatter.weekdayFormatter::format)
            ?.uppercase(Locale.ROOT)

        binding.titleText.text = day.date?.let(dateFormatter.dayMonthPaddedFormatter::format)
    }

    override fun onBindViewHolder(
        holder: DeliveryIntervalDayViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // With this payload only the selection state is rebound and the text formatting is
        // skipped; any other payload, or an empty payload list, falls back to a full bind.
        if (payloads.contains("change_selected_payload")) {
            holder.bindDay(getItem(position))
        } else {
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryIntervalDayViewHolder =
        DeliveryIntervalDayViewHolder(
            parent = parent,
            onDayClickListener = onDayClickListener,
            dateFormatter = dateFormatter,
            getSelectedDay = getSelectedDay
        )
}
