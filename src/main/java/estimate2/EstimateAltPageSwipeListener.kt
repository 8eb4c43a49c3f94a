/*
 * Swipe listener for EstimateServiceViewHolder rows. It reacts only when a swipe layout finishes
 * closing, and then calls the holder's onSwipeLayoutStartOpen with the holder's root view. Every
 * other callback does nothing.
 */
package estimate2

import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.profile.presentation.estimate.pages.common.EstimateServiceViewHolder

class EstimateAltPageSwipeListener(private val page: EstimateServiceViewHolder) : SwipeLayout.SwipeListener {

    override fun onStartOpen(layout: SwipeLayout) {

    }

    override fun onOpen(layout: SwipeLayout) {

    }

    override fun onStartClose(layout: SwipeLayout) {

    }

    override fun onClose(layout: SwipeLayout) {
        with(page) {
            onSwipeLayoutStartOpen(binding.root)
        }
    }

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {

    }

    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {

    }
}
