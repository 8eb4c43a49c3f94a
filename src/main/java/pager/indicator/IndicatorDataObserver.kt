/*
 * Reacts to a whole-data change on the adapter by re-attaching the pager indicator.
 */
package pager.indicator

import androidx.recyclerview.widget.RecyclerView
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class IndicatorDataObserver(
    private val indicator: ScrollingPagerIndicator
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        indicator.reattach()
    }
}
