/*
 * Tells GridLayoutManager how many spans each services-list row takes. A service takes one span
 * and the button row takes buttonSpanSize.
 */
package app.service.list

import androidx.recyclerview.widget.GridLayoutManager
import ru.cynetro.petrovich.service.data.model.list.ServiceScreenItem
import ru.cynetro.petrovich.service.presentation.common.ServicesAdapter

class ServiceSpanSizeLookup(private val servicesAdapter: ServicesAdapter, private val buttonSpanSize: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // The lookup reads currentList by position, so position must be in range of the adapter's
        // current list. The when covers both item types, so it needs no else branch.
        return when (servicesAdapter.currentList[position].type) {
            ServiceScreenItem.ItemType.SERVICE -> 1
            ServiceScreenItem.ItemType.SERVICE_PETROVICH_BUTTON -> buttonSpanSize
        }
    }
}
