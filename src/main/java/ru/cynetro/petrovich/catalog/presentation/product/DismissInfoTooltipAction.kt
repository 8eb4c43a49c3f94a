/*
 * Closes the info tooltip by delegating to the fragment's dismissInfoTooltip.
 */
package ru.cynetro.petrovich.catalog.presentation.product

internal class DismissInfoTooltipAction(private val fragment: ProductFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.dismissInfoTooltip()
    }
}
