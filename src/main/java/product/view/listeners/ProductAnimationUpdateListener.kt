/*
 * Drives one of three animations from a ValueAnimator's integer value, chosen by type. Type 0
 * slides a cart footer vertically, type 1 steps the alpha of three views, and any other type moves
 * a page indicator's animated position and redraws it. target must be the class that matches type,
 * or the cast throws ClassCastException on the first update.
 */
package product.view.listeners

import android.animation.ValueAnimator
import binding.ThreeViewsBinding
import ru.cynetro.petrovich.catalog.presentation.product.views.ProductCartFooterView
import ru.cynetro.petrovich.commonui.presentation.views.pageindicator.PageIndicator

internal class ProductAnimationUpdateListener(
    private val target: Any,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                (target as ProductCartFooterView).translationY = (animator.animatedValue as Int).toFloat()
            }
            1 -> {
                val value = animator.animatedValue as Int
                val binding = target as ThreeViewsBinding
                // The ranges overlap at their ends and when takes the first match. So value 1 sets
                // all three alphas to 0.3, 2 sets 0.7/0.5/0.3 and 3 sets 0.5/0.7/0.5. Values
                // outside 0..4 leave the alphas unchanged.
                when (value) {
                    in 0..1 -> {
                        binding.firstView.alpha = 0.3f
                        binding.secondView.alpha = 0.3f
                        binding.thirdView.alpha = 0.3f
                    }
                    in 1..2 -> {
                        binding.firstView.alpha = 0.7f
                        binding.secondView.alpha = 0.5f
                        binding.thirdView.alpha = 0.3f
                    }
                    in 2..3 -> {
                        binding.firstView.alpha = 0.5f
                        binding.secondView.alpha = 0.7f
                        binding.thirdView.alpha = 0.5f
                    }
                    in 3..4 -> {
                        binding.firstView.alpha = 0.3f
                        binding.secondView.alpha = 0.5f
                        binding.thirdView.alpha = 0.7f
                    }
                }
            }
            else -> {
                (target as PageIndicator).run {
                    animatedPosition = animator.animatedValue as Int
                    invalidate()
                }
            }
        }
    }
}
