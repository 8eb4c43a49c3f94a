/*
 * Reports promo impressions while the promos list scrolls. On each scroll callback it reads the
 * visible range from the fragment's linear layout manager. It looks up promos with the adapter's
 * peek, which does not trigger a page load. Events go through the fragment's analytics manager,
 * and the fragment's seenPromoIds set carries state across callbacks.
 */
package app.promos2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.cynetro.petrovich.promos.presentation.promos.PromosFragment
import ru.cynetro.petrovich.subfeatureanalitics.analytics.common.events.promo.FbAmPromoViewEvent

class PromosScrollListener(val fragment: PromosFragment) : RecyclerView.OnScrollListener() {
    // Sends one view event per promo id for the items in the visible range
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fun getFragment(`this`: app.promos2.PromosScrollListener) = `this`.fragment
        fun getBinding(`this`: app.promos2.PromosScrollListener) = getFragment(`this`).binding

        val layoutManager = getBinding(this).recyclerView.layoutManager
        // Any other layout manager yields nulls, and the callback returns without tracking
        // anything.
        val linearLayoutManager = layoutManager as? LinearLayoutManager
        val firstVisibleItemPos = linearLayoutManager?.findFirstVisibleItemPosition()
        val lastVisibleItemPos = linearLayoutManager?.findLastVisibleItemPosition()
        if (firstVisibleItemPos == null || lastVisibleItemPos == null) return
        // With nothing visible, both positions are NO_POSITION (-1). The range is then -1..-1, and
        // the bounds check below skips it.
        for (i in firstVisibleItemPos..lastVisibleItemPos) {

            fun getPromosAdapter(`this`: app.promos2.PromosScrollListener) =
                `this`.fragment.promosAdapter

            val itemCount = getPromosAdapter(this).itemCount
            // Skips positions outside 0 until itemCount, such as the -1 reported when nothing is
            // laid out.
            if (i in 0 until itemCount) {

                fun getPromosAdapter(`this`: app.promos2.PromosScrollListener) =
                    `this`.fragment.promosAdapter
                // A null result, such as a placeholder not yet loaded, sends nothing now and can
                // be tracked on a later scroll.
                val promo = getPromosAdapter(this).peek(i)
                if (promo != null) {
                    fun getSeenPromoIds(`this`: app.promos2.PromosScrollListener) =
                        `this`.fragment.seenPromoIds

                    if (promo.promoId !in getSeenPromoIds(this)) {

                        fun getAnalyticsManager(`this`: app.promos2.PromosScrollListener) =
                            `this`.fragment.analyticsManager
                        // creativeSlot is the adapter position, e.g. the third item reports 2.
                        val event = FbAmPromoViewEvent(
                            creativeSlot = i,
                            promotionId = promo.promoGuid,
                            promoTitle = promo.title
                        )
                        getAnalyticsManager(this).trackEvent(event)

                        fun getSeenPromoIds(`this`: app.promos2.PromosScrollListener) =
                            `this`.fragment.seenPromoIds
                        // Recorded after tracking, so the same promo id is not sent again while
                        // the set still holds it.
                        getSeenPromoIds(this).add(promo.promoId)
                    }
                }
            } else continue
        }
    }
}
