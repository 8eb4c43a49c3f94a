package profile.companies

import com.daimajia.swipe.SwipeLayout

class CompanySwipeListener(
    private val holder: CompanyViewHolder,
    private val swipeLayout: SwipeLayout
) : SwipeLayout.i_2 {

    override fun a(layout: SwipeLayout) {}

    /**
     * Only this callback acts, and it passes the stored swipeLayout, not the layout argument.
     */
    override fun b(layout: SwipeLayout) {
        holder.onSwipeLayoutStartOpen(swipeLayout)
    }

    override fun c(layout: SwipeLayout) {}

    override fun d(layout: SwipeLayout) {}

    override fun e(layout: SwipeLayout) {}

    override fun f(layout: SwipeLayout) {}
}
