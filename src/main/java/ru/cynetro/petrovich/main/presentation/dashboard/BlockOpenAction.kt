/*
 * Resolves the block at the position, reports it as opened, then tracks the view with that status.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

class BlockOpenAction(private val fragment: DashboardFragment) :
    (String, Int) -> Unit {
    override fun invoke(status: String, position: Int) {
        fragment.onBlockOpened(block = fragment.blockAt(position), status = status)
        fragment.trackBlockView(status)
    }
}
