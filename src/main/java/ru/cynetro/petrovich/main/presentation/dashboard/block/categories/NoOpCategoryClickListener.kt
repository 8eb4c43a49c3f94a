/*
 * Category click handler that ignores the id; it is the adapter's default listener.
 */
package ru.cynetro.petrovich.main.presentation.dashboard.block.categories

internal object NoOpCategoryClickListener : (Long) -> Unit {
    override fun invoke(id: Long) {

    }
}
