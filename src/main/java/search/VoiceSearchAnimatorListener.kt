/*
 * Copies each animation frame's value into the voice search view's circle radius and redraws the
 * view; frames whose value is not a Float are skipped.
 */
package search

import android.animation.ValueAnimator
import ru.cynetro.petrovich.catalogcore.presentation.view.VoiceSearchView

class VoiceSearchAnimatorListener(private val voiceSearchView: VoiceSearchView) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animator: ValueAnimator) {
    animator.animatedValue
      .let { it as? Float }
      ?.let { circleRadius ->
        with(voiceSearchView) {
          currentCircleRadius = circleRadius
          invalidate()
        }
      }
  }
}
