/*
 * Pushes each edited search text into the orders view model's searchQueryFlow, but only while the
 * fragment is resumed. Changes that arrive at any other time are dropped, and null text is sent as
 * an empty string.
 */
package orders.list

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.orders.presentation.orders.list.OrdersFragment

class OrderSearchTextWatcher(private val fragment: OrdersFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (fragment.isResumed) {
            fragment.getViewModel().searchQueryFlow.tryEmit(s?.toString() ?: "")
        }
    }
}
