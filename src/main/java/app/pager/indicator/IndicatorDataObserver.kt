/*
 * Reattaches the indicator when the adapter reports a whole-data change through onChanged, the
 * only callback overridden here.
 */
package app.pager.indicator

import androidx.recyclerview.widget.RecyclerView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class IndicatorDataObserver(private val indicator: ScrollingPagerIndicator) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        indicator.reattach()
    }
}
