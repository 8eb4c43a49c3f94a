/*
 * Reacts only when the swipe layout has fully opened. It then passes the contact holder's root
 * view to onSwipeLayoutStartOpen. Every other swipe callback is left empty and does nothing.
 */
package app.contacts.listeners

import com.daimajia.swipe.SwipeLayout

class ContactSwipeListener(private val holder: ContactViewHolder) : SwipeLayout.SwipeListener {
    override fun onOpen(layout: SwipeLayout) {
        holder.onSwipeLayoutStartOpen(holder.binding.root)
    }

    override fun onStartOpen(layout: SwipeLayout) {}
    override fun onStartClose(layout: SwipeLayout) {}
    override fun onClose(layout: SwipeLayout) {}
    override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}
    override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}
}
