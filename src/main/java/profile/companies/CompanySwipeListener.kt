/*
 * Only the fully-open event does anything: onOpen, not onStartOpen, calls the holder's
 * onSwipeLayoutStartOpen with the layout captured at construction rather than the one the event
 * passes in.
 */
package profile.companies

import com.daimajia.swipe.SwipeLayout

class CompanySwipeListener(
    private val holder: CompanyViewHolder,
    private val swipeLayout: SwipeLayout
) : SwipeLayout.SwipeListener {

    override fun onStartOpen(layout: SwipeLayout) {}

    override fun onOpen(layout: SwipeLayout) {
        holder.onSwipeLayoutStartOpen(swipeLayout)
    }

    override fun onStartClose(layout: SwipeLayout) {}

    override fun onClose(layout: SwipeLayout) {}

    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}
}
