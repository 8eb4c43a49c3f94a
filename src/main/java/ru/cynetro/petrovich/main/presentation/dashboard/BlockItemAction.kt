/*
 * Forwards a block-item tap to the fragment, looking up the block from the integer argument.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

class BlockItemAction(private val fragment: DashboardFragment) :
    (String, String, Int) -> Unit {
    override fun invoke(p1: String, p2: String, p3: Int) {
        fragment.openBlockItems(fragment.blockAt(p3), p1, p2, emptyList())
    }
}
