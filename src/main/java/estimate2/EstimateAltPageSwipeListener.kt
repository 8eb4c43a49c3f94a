package estimate2

import com.daimajia.swipe.SwipeLayout
import ru.cynetro.petrovich.profile.presentation.estimate.pages.common.EstimateServiceViewHolder

class EstimateAltPageSwipeListener(private val page: EstimateServiceViewHolder) : SwipeLayout.i_2 {

    override fun a(layout: SwipeLayout) {

    }

    override fun b(layout: SwipeLayout) {

    }

    override fun c(layout: SwipeLayout) {

    }

    /**
     * Only this callback acts, passing the holder's root view to onSwipeOpen; the others are
     * empty.
     */
    override fun d(layout: SwipeLayout) {
        with(page) {
            onSwipeLayoutStartOpen(binding.root)
        }
    }

    override fun e(layout: SwipeLayout) {

    }

    override fun f(layout: SwipeLayout) {

    }
}
