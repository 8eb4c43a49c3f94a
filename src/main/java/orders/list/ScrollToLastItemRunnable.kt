/*
 * Scrolls the orders list to its last row when run. It does nothing if the fragment has no view or
 * the list has no adapter or items; for example, 12 items scroll to position 11.
 */
package orders.list

import Ek.RefreshableFormBinding
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersFragment

class ScrollToLastItemRunnable(
    private val binding: RefreshableFormBinding,
    private val fragment: OrdersFragment,
) : Runnable {
    override fun run() {
        if (fragment.view != null) {
            val adapter = binding.itemList.adapter
            val itemsSize = adapter?.itemCount ?: 0
            if (itemsSize > 0) {
                binding.itemList.scrollToPosition(itemsSize - 1)
            }
        }
    }
}
