/*
 * Calls the view model's openInstructions when certificates are clicked, and sends no analytics
 * event.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class CertificatesOpenAction(private val fragment: ProductFragment) : () -> Unit {
    override fun invoke() {
        fragment.getViewModel().run {
            openInstructions()
        }
    }
}
