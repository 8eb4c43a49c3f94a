// Stand-in for SwipeLayout (com.daimajia.swipe:library, not served here), with the member names the
// app's code was built against (a renamed build of the library). A plain frame: it holds its
// listeners and its open state, and close() reports to the listeners; it does not track touches.
package com.daimajia.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Swipe events, in the order a swipe gives them: a start open, b open, c start close, d close, e update, f release. */
    interface SwipeListener {
        fun a(layout: SwipeLayout)
        fun b(layout: SwipeLayout)
        fun c(layout: SwipeLayout)
        fun d(layout: SwipeLayout)
        fun e(layout: SwipeLayout)
        fun f(layout: SwipeLayout)
    }

    interface i_2 : SwipeListener

    /** Says whether a touch must not start a swipe. */
    fun interface SwipeDenier {
        fun shouldDenySwipe(ev: MotionEvent): Boolean
    }

    private val swipeListeners = mutableListOf<SwipeListener>()
    val j = mutableListOf<SwipeDenier>()
    var isClickToClose = false
        private set
    var isOpen = false
        private set

    fun addSwipeListener(listener: SwipeListener) { swipeListeners += listener }

    fun a(listener: SwipeListener) = addSwipeListener(listener)

    fun setClickToClose(value: Boolean) { isClickToClose = value }

    /** Closes an open layout, telling the listeners. */
    fun c() {
        if (!isOpen) return
        swipeListeners.toList().forEach { it.c(this) }
        isOpen = false
        swipeListeners.toList().forEach { it.d(this) }
    }
}
