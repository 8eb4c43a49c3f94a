/*
 * Animator update listener that chooses its work by kind. Kind 0 redraws the parent of a holder's
 * container. Any other kind turns a button's arc a step per frame, using the animated value
 * (expected between 0 and 2) to pick the phase.
 */
package app.layout

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import app.dispatch.ViewHolderCallback
import ru.cynetro.petrovich.commonmvvm.presentation.views.StatefulMaterialButton

class ProgressAnimationListener(val kind: Int, val target: Any, val extra: Any) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val holder = target as ParentHolder
                // Target must be both a ParentHolder and a ViewHolderCallback, or the cast throws.
                val view = (holder as ViewHolderCallback).owner.container
                val parent = view.parent as View
                parent.invalidate()
            }
            else -> {
                // Spins the progress arc: grows it in the first phase, shrinks it in the second
                val btn = target as StatefulMaterialButton
                val easing = extra as ValueAnimator
                val progress = animation.animatedValue as Float
                // Both ranges are inclusive and this one is tested first, so a value of exactly 1
                // grows the arc. Values outside 0..2 change neither angle, but the wrap check and
                // redraw below still run.
                if (progress in 0f..1f) {
                    btn.startAngle += 6f
                    btn.sweepAngle += 6f * 2
                    // Sweep grows by 12 per frame, so 264 becomes 276 and is clamped to 270.
                    if (btn.sweepAngle > 270f) {
                        btn.sweepAngle = 270f
                    }
                } else if (progress in 1f..2f) {
                    btn.startAngle += 6f * 2
                    btn.sweepAngle -= 6f
                    if (btn.sweepAngle < 20f) {
                        btn.sweepAngle = 20f
                    }
                }
                // The angle resets to 0 rather than subtracting 360, so 354 + 12 = 366 becomes 0,
                // not 6.
                if (btn.startAngle >= 360f) {
                    btn.startAngle = 0f
                }
                // The interpolator of the animator passed as extra is replaced on every update.
                easing.interpolator = LinearInterpolator()
                btn.invalidate()
            }
        }
    }
}
