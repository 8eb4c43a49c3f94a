/*
 * A Runnable that, when run, calls the hideKeyboard extension on the PromoFragment it holds.
 */
package promo.nav

import ru.cynetro.petrovich.commonui.extensions.hideKeyboard
import ru.cynetro.petrovich.promos.presentation.promo.PromoFragment

class PromoFragmentRunnable (val fragment: PromoFragment) : Runnable {

    override fun run() {
        fragment.hideKeyboard()
    }
}
