/*
 * Ties a text field to a slider range. When focus is lost, it clamps the field into
 * minValue..maxValue and then runs crossFieldCorrect, so the correction sees the bounded value.
 * When focus is gained, it signals the slider's edit state.
 */
package cart.viewpager

import android.view.View
import ru.cynetro.petrovich.commonui.presentation.views.SliderRangeView
import ru.cynetro.petrovich.commonui.presentation.views.TextFieldEditText

class SliderRangeFocusListener(
    private val sliderRange: SliderRangeView,
    private val filterField: TextFieldEditText,
    private val minValue: Int,
    private val maxValue: Int,
    private val crossFieldCorrect: () -> Unit
): View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            sliderRange.clampInput(filterField, minValue, maxValue)
            crossFieldCorrect()
        } else {
            sliderRange.onChangeEditState.invoke()
        }
    }
}
