package app.contacts.listeners

import com.daimajia.swipe.SwipeLayout

class ContactSwipeListener(private val holder: ContactViewHolder) : SwipeLayout.i_2 {
    /**
     * Only this callback reacts, passing the holder's root view; the others do nothing.
     */
    override fun b(layout: SwipeLayout) {
        holder.onSwipeLayoutStartOpen(holder.binding.root)
    }

    override fun a(layout: SwipeLayout) {}
    override fun c(layout: SwipeLayout) {}
    override fun d(layout: SwipeLayout) {}
    override fun e(layout: SwipeLayout) {}
    override fun f(layout: SwipeLayout) {}
}
