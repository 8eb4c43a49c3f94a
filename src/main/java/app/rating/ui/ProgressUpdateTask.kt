/*
 * Runnable that sets a rating row's progress to endValue as a rounded percentage of startValue, so
 * 10 of 40 gives 25, and gives 0 when startValue is 0.
 */
package app.rating.ui

import kotlin.math.roundToInt
import ui.binding.ItemDetailedRatingBinding

class ProgressUpdateTask(
    private val binding: ItemDetailedRatingBinding,
    private val startValue: Int,
    private val endValue: Int
) : Runnable {

    override fun run() {
        binding.progressIndicator.progress =
            if (startValue == 0) 0 else (endValue * 100F / startValue).roundToInt()
    }
}
