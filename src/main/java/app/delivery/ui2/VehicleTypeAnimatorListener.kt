/*
 * Sets the error flipper's height on each update of an integer animation.
 */
package app.delivery.ui2

import android.animation.ValueAnimator
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import ru.cynetro.petrovich.calculator.databinding.FragmentDeliveryCalculatorBinding
import ru.cynetro.petrovich.commonui.extensions.setHeight

class VehicleTypeAnimatorListener(
    val binding: FragmentDeliveryCalculatorBinding,
    val limitEnabled: Boolean,
    val limit: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val animatedValue = (valueAnimator.animatedValue as Int)

        // With the limit on, a value at or above limit becomes MATCH_PARENT: limit 300 and value
        // 300 give MATCH_PARENT, while 250, or any value with the limit off, is used as pixels.
        binding.errorFlipper.setHeight(
            if (limitEnabled && animatedValue >= limit) MATCH_PARENT else animatedValue
        )
    }
}
