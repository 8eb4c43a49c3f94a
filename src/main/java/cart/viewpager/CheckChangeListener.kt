/*
 * One checked-change listener serves two kinds of target, chosen by kind. Kind 0 treats target as
 * an ErrorCheckBox, notifies it and resets its tint to the primary colour. Any other kind treats
 * target as a ShowOnlyDifferencesViewHolder and forwards the new checked value.
 */
package cart.viewpager

import ru.cynetro.petrovich.R

import android.widget.CompoundButton
import compare.details.ShowOnlyDifferencesViewHolder
import ru.cynetro.petrovich.commonui.presentation.views.ErrorCheckBox

/**
 * target must match kind, or the cast in onCheckedChanged throws ClassCastException.
 */
class CheckChangeListener(
    private val target: Any,
    private val kind: Int
): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                (target as ErrorCheckBox).apply {
                    onChangeState.invoke()
                    val csl = context.getColorStateList(R.color.primaryColor)
                    buttonTintList = csl
                }
            }
            else -> {
                (target as ShowOnlyDifferencesViewHolder).apply {
                    // Changes made while the button is not pressed, such as setChecked from code,
                    // are not forwarded.
                    if (buttonView?.isPressed == true) {
                        isShowOnlyDifferences.invoke(isChecked)
                    }
                }
            }
        }
    }
}
