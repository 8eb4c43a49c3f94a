package ru.cynetro.petrovich.cart.presentation.checkout.delivery.intervals.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.math.abs

class PickerLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {
    val snapHelper = LinearSnapHelper()
    /**
     * Smallest scale a child reaches, at half the list's extent from the center or farther. With
     * alpha enabled it is also the lowest alpha.
     */
    private val shrinkFactor = 0.4f
    private val alphaEnabled = true

    override fun onAttachedToWindow(view: RecyclerView?) {
        /**
         * Don't attach the snapHelper if an OnFlingListener
         * has been set already.
         */
        if (view?.onFlingListener == null) {
            snapHelper.attachToRecyclerView(view)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Scaling runs before the scroll is passed to the superclass, so it uses child positions
        // from before this step's offset.
        applyHorizontalScale()
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        applyVerticalScale()
        return scrolled
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        /**
         * After the children have been laid out, apply the scaling for the current orientation.
         */

        if (itemCount >= 0 && !state.isPreLayout) {
            when (orientation) {
                HORIZONTAL -> applyHorizontalScale()
                else -> applyVerticalScale()
            }
        }
    }

    /**
     * This method is used for HORIZONTAL list scrolling.
     *
     * <p>
     * Scales each child (and its alpha, if enabled) by the distance of its center from the horizontal center,
     * from full size in the middle down to shrinkFactor at half the width or farther.
     */
    private fun applyHorizontalScale() {
        val mid = width / 2.0f
        val d0 = 1.0f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val childMid =
                    (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f // Center of child
                val distanceFromCenter = abs(mid - childMid)
                // Scale falls linearly from 1 at the center to shrinkFactor once the distance
                // reaches mid. For mid = 500 and a child 250 away: 1 - 0.6 * 250 / 500 = 0.7. At
                // 600 away the distance is capped to 500, giving 0.4.
                val scale = d0 + (((1 - shrinkFactor) * -1) * (if (mid > distanceFromCenter) distanceFromCenter else mid) / mid)
                with(child) {
                    // Both axes get the same factor, so children shrink without distortion.
                    this@with.scaleX = scale
                    this@with.scaleY = scale
                    if (alphaEnabled) {
                        alpha = scale
                    }
                }
            }
        }
    }


    /**
     * This method is used for vertical list scrolling.
     *
     *
     * Scales each child (and its alpha, if enabled) by the distance of its center from the vertical center,
     * from full size in the middle down to shrinkFactor at half the height or farther.
     */
    private fun applyVerticalScale() {
        val mid = height / 2.0f
        val d0 = 1.0f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val childMid =
                    (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f
                val distanceFromCenter = abs(mid - childMid)
                // Same formula as the horizontal case, measured along the height.
                val scale = d0 + (((1 - shrinkFactor) * -1) * (if (mid > distanceFromCenter) distanceFromCenter else mid) / mid)
                with(child) {
                    this@with.scaleX = scale
                    this@with.scaleY = scale
                    if (alphaEnabled) {
                        alpha = scale
                    }
                }
            }
        }
    }
}
