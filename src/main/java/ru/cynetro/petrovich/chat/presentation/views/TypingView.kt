/*
 * Horizontal row of three views from ThreeViewsBinding, driven by an endless int animator that
 * exists only between attach and detach; the animator feeds each value to
 * ProductAnimationUpdateListener along with the binding.
 */
package ru.cynetro.petrovich.chat.presentation.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import binding.ThreeViewsBinding
import product.view.listeners.ProductAnimationUpdateListener

class TypingView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ThreeViewsBinding.inflate(LayoutInflater.from(context), this)
    private var animator: ValueAnimator? = null

    init {
        orientation = HORIZONTAL
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach builds a new animator counting from 1 to 5 over 500 ms and restarting at 1
        // forever, so the update listener keeps getting called until the view is detached.
        animator = ValueAnimator.ofInt(1, 5).apply {
            duration = 500
            addUpdateListener(ProductAnimationUpdateListener(binding, 1))
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancel and remove listeners before super so the infinite animator stops touching the
        // binding once detached; the next attach replaces it.
        animator?.run {
            cancel()
            removeAllUpdateListeners()
            removeAllListeners()
        }
        super.onDetachedFromWindow()
    }
}
