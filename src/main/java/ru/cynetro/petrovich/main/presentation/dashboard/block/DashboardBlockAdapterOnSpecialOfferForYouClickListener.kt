/*
 * A no-op callback receiving a SpecialForYou value that it does not read.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block

import ru.cynetro.petrovich.main.data.model.dashboard.special.SpecialForYou

object DashboardBlockAdapterOnSpecialOfferForYouClickListener: (SpecialForYou) -> Unit {
    override fun invoke(specialForYou: SpecialForYou) {
    }

}
