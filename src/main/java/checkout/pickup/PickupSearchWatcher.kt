/*
 * Text watcher that sends each finished edit to the fragment's list view model as a search query,
 * but only while the fragment is resumed.
 */
package checkout.pickup

import android.text.Editable
import android.text.TextWatcher
import ru.cynetro.petrovich.cart.presentation.checkout.pickup.list.base.CheckoutPickupListBasePageFragment

class PickupSearchWatcher(
    private val fragment: CheckoutPickupListBasePageFragment<*>
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Edits made while not resumed are dropped; a null Editable is sent as an empty string,
        // and hasLoaded is set after the emit.
        if (fragment.isResumed) {
            val vm = fragment.listViewModel
            val line = s?.toString().orEmpty()
            vm.searchQueries.tryEmit(line)
            vm.hasLoaded = true
        }
    }
}
