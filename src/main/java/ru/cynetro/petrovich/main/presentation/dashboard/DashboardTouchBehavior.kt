/*
 * Keeps the standard app-bar scrolling behaviour while watching touches over the banner pager. A
 * press that starts inside the pager's vertical bounds cancels the fragment's banner job, and a
 * later up or cancel hands control back through releaseBannerTouch. The two fields carry the press
 * state between the down event and the up or cancel event.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

internal class DashboardTouchBehavior(private val fragment: DashboardFragment) : AppBarLayout.ScrollingViewBehavior() {
    var touchStartTime: Long = 0
    var pressed: Boolean = false

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        var handledClick = false

        fun handlePressStart() {
            val (top, bottom) = fragment.requireBinding().viewPagerBanner.run { top to bottom }
            // Only a down whose y lies in the pager's top..bottom range starts a press, so downs
            // elsewhere leave pressed false.
            if (ev.y.toInt() in top..bottom) {
                touchStartTime = System.currentTimeMillis()
                pressed = true
                fragment.run {
                    bannerJob?.cancel()
                }
            }
        }

        // Returning true asks CoordinatorLayout to intercept the up. For example, an up 600 ms
        // after the down is intercepted, while one after 200 ms is not. The pressed check stops
        // downs outside the pager from counting.
        fun handlePressEnd() {
            // A press held longer than 500 ms is consumed here
            handledClick = System.currentTimeMillis() - touchStartTime > 500L && pressed
            if (pressed) {
                pressed = false
                fragment.releaseBannerTouch()
            }
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> handlePressStart()
            MotionEvent.ACTION_UP -> handlePressEnd()
        }

        return handledClick

    }

    /**
     * Clears an open press when the gesture is cancelled, as the up path does. The pressed guard
     * keeps releaseBannerTouch to at most one call per press, and this method never consumes
     * events.
     */
    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_CANCEL) {
            if (pressed) {
                pressed = false
                fragment.releaseBannerTouch()
            }
        }
        return false
    }
}
