/*
 * Returns the fragment's snackbarMarginBottom value, typed as Any?.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ReviewOperationsTooltipOffset(private val fragment: ProductFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.snackbarMarginBottom()
}
