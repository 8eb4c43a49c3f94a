/*
 * Scrolls the promos list to its last item when run. It does nothing once the fragment has no
 * view, or when the adapter is missing or empty.
 */
package app.promos2

import ru.cynetro.petrovich.promos.databinding.FragmentPromosBinding
import ru.cynetro.petrovich.promos.presentation.promos.PromosFragment

class PromosScrollRunnable(
    val fragmentBinding: FragmentPromosBinding,
    val fragment: PromosFragment
) : Runnable {
    override fun run() {
        fun getFragmentBinding(`this`: app.promos2.PromosScrollRunnable) = `this`.fragmentBinding

        if (fragment.view != null) {
            val promosRecyclerView = getFragmentBinding(this).recyclerView
            var countResult: Int

            // A missing adapter counts as 0 items. For example, 5 items scroll to position 4.
            val startCount = promosRecyclerView.adapter?.itemCount ?: 0
            countResult = startCount
            // Only a non-empty list is moved, to its last position
            if (startCount > 0) {
                countResult = startCount - 1
                promosRecyclerView.scrollToPosition(countResult)
            }
        }
    }
}
