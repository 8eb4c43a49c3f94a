package ru.cynetro.petrovich.main.presentation.dashboard.block

/**
 * A no-op callback taking an id, a name and an index, none of which it uses.
 */
object DashboardBlockAdapterTrackPromoView: (String, String, Int) -> Unit {
    override fun invoke(id: String, name: String, index: Int) {
    }

}
