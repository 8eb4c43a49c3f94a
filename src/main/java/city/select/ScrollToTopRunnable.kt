/*
 * Runnable that, when run, jumps the fragment's city list straight back to its first row, without
 * animation.
 */
package city.select

import ru.cynetro.petrovich.eltatra.presentation.city.base.BaseSelectCityFragment

class ScrollToTopRunnable(
    private val fragment: BaseSelectCityFragment
) : Runnable {
    override fun run() {
        fragment.binding.recyclerViewCities.scrollToPosition(0)
    }
}
