// Stand-in for SwipeLayout (com.daimajia.swipe:library, not served here), with the library's member
// names that the app's code uses. A plain frame: it holds its
// listeners and its open state, and close() reports to the listeners; it does not track touches.
package com.daimajia.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class SwipeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface SwipeListener {
        fun onStartOpen(layout: SwipeLayout)
        fun onOpen(layout: SwipeLayout)
        fun onStartClose(layout: SwipeLayout)
        fun onClose(layout: SwipeLayout)
        fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int)
        fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float)
    }

    /** Says whether a touch must not start a swipe. */
    fun interface SwipeDenier {
        fun shouldDenySwipe(ev: MotionEvent): Boolean
    }

    private val swipeListeners = mutableListOf<SwipeListener>()
    private val swipeDeniers = mutableListOf<SwipeDenier>()
    var isClickToClose = false
        private set
    var isOpen = false
        private set

    fun addSwipeListener(listener: SwipeListener) { swipeListeners += listener }

    fun addSwipeDenier(denier: SwipeDenier) { swipeDeniers += denier }

    fun setClickToClose(value: Boolean) { isClickToClose = value }

    /** Closes an open layout, telling the listeners. */
    fun close() {
        if (!isOpen) return
        swipeListeners.toList().forEach { it.onStartClose(this) }
        isOpen = false
        swipeListeners.toList().forEach { it.onClose(this) }
    }
}
