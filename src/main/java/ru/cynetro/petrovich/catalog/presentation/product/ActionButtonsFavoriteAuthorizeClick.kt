/*
 * Hands off to the fragment's ensureAuthorized and returns whatever that call returns.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsFavoriteAuthorizeClick(private val fragment: ProductFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.ensureAuthorized(fragment)
}
