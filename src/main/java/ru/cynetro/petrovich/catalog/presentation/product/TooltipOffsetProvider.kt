/*
 * Supplies the fragment's bottom snackbar margin, recomputed on every call.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class TooltipOffsetProvider(
    private val fragment: ProductFragment,
) : Function0<Int> {
    override fun invoke(): Int = fragment.snackbarMarginBottom()
}
