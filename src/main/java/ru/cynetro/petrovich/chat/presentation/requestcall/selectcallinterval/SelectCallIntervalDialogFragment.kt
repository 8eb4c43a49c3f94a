/*
 * Lets the user pick a call-back slot with two linked pickers, day and time, from the intervals in
 * the navigation arguments. initViews groups the intervals by day into selectedDates, which both
 * pickers index into. It then configures the day picker and calls updateIntervalPicker to fill the
 * time picker. If a machine was passed in, both pickers start on the last interval carrying it.
 * The button posts the chosen interval as a fragment result and dismisses the sheet.
 */
package ru.cynetro.petrovich.chat.presentation.requestcall.selectcallinterval

import android.os.Bundle
import android.widget.NumberPicker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.dialogViewBinding
import app.format.DateFormatters
import app.requestcall2.IntervalPickerListener
import app.requestcall2.SelectCallIntervalArgs as SelectCallIntervalDialogFragmentArgs
import chat.model.DateWithIntervals
import ru.cynetro.petrovich.chat.R
import ru.cynetro.petrovich.chat.data.model.RequestCallInterval
import ru.cynetro.petrovich.chat.databinding.FragmentSelectCallIntervalBinding
import ru.cynetro.petrovich.commonmvvm.presentation.base.BaseBottomSheetDialogFragment

class SelectCallIntervalDialogFragment :
    BaseBottomSheetDialogFragment(R.layout.fragment_select_call_interval) {

    private val binding by dialogViewBinding(FragmentSelectCallIntervalBinding::bind)
    private val navArgs by navArgs<SelectCallIntervalDialogFragmentArgs>()

    /**
     * Holds the days in order of first appearance in the input, each with its intervals; an
     * entry's index equals the day picker's value.
     */
    private val selectedDates = arrayListOf<DateWithIntervals>()

    override fun initArguments() = Unit

    override fun observeViewModel() = Unit

    override fun initViews(savedInstanceState: Bundle?) {
        binding.button.setOnClickListener {
            // Looks up the interval by both picker positions; if either index falls outside its
            // list, the result carries null instead of throwing.
            setFragmentResult(
                FRAGMENT_REQUEST_INTERVALS,
                bundleOf(
                    RESULT_MACHINE to selectedDates.getOrNull(binding.firstPicker.value)?.dayIntervals?.getOrNull(
                        binding.secondPicker.value
                    )
                )
            )
            dismiss()
        }

        // One entry per distinct day, holding all intervals of that day
        navArgs.intervalsData.intervals.forEach { callInterval ->
            if (selectedDates.isEmpty() || !selectedDates.map { it.day }
                    .contains(callInterval.startTime.toLocalDate())) {
                // For example, intervals Mon 10:00, Tue 09:00, Mon 14:00 give [Mon: 10:00, 14:00]
                // and [Tue: 09:00]; the later Mon interval adds nothing because its day is already
                // present.
                selectedDates.add(
                    DateWithIntervals(
                        callInterval.startTime.toLocalDate(),
                        navArgs.intervalsData.intervals.filter {
                            it.startTime.toLocalDate() == callInterval.startTime.toLocalDate()
                        }
                    )
                )
            }
        }

        with(binding.firstPicker) {
            setOnValueChangedListener(IntervalPickerListener(this@SelectCallIntervalDialogFragment))
            // With no days the range stays 0..0, so the picker still has a valid range.
            maxValue =
                if (selectedDates.isNotEmpty()) {
                    selectedDates.size - 1
                } else {
                    0
                }

            minValue = 0

            // This runs after the range is set because NumberPicker clamps value into min..max; a
            // machine found in no day leaves the default position.
            navArgs.selectedIntervalMachine?.let { machine ->
                selectedDates.indexOfLast {
                    it.dayIntervals.map { interval -> interval.machine }.contains(machine)
                }
            }?.let {
                if (it != -1) {
                    value = it
                }
            }

            wrapSelectorWheel = false
            // Gives null instead of an empty array when there are no days, so the picker falls
            // back to plain numbers.
            displayedValues =
                selectedDates.map { DateFormatters().dayMonthFormatter.format(it.day) }.toTypedArray().takeIf { it.isNotEmpty() }
        }
        // Fills the time picker for the day now shown and allows preselection of the passed
        // machine.
        updateIntervalPicker(binding.firstPicker.value, true)
    }

    fun updateIntervalPicker(firstIndex: Int, selectInitialTime: Boolean): NumberPicker {
        return binding.secondPicker.apply {
            // Goes back to the first slot so a position from the previous day cannot outlive a
            // narrower range.
            this.value = 0
            val intervals = selectedDates.getOrNull(firstIndex)?.dayIntervals.orEmpty()
            // Reset the range before replacing the displayed values
            maxValue = 0
            minValue = 0

            wrapSelectorWheel = false
            displayedValues = intervals.map { interval ->
                getString(
                    R.string.request_call_interval,
                    DateFormatters().formatTime(interval.startTime),
                    DateFormatters().formatTime(interval.endTime)
                )
            }.toTypedArray().takeIf { it.isNotEmpty() }

            // The range is widened only after the new labels are in place, so it never asks for
            // more labels than the array holds.
            maxValue = if (intervals.isNotEmpty()) {
                intervals.size - 1
            } else 0

            // When false, the picker stays on the day's first interval.
            if (selectInitialTime) {
                navArgs.selectedIntervalMachine?.let { machine ->
                    intervals.indexOfLast { it.machine == machine }
                }?.let {
                    if (it != -1) {
                        value = it
                    }
                }
            }
        }
    }

    companion object {
        /** The call request screen listens for the chosen interval under these keys. */
        const val FRAGMENT_REQUEST_INTERVALS = "select_call_interval_request_key"
        const val RESULT_MACHINE = "select_call_interval_request_result"
    }
}
