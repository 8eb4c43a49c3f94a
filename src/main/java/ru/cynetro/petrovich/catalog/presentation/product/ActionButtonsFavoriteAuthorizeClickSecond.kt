/*
 * Works like the first variant: it calls ensureAuthorized and returns its result unchanged.
 */
package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsFavoriteAuthorizeClickSecond(private val fragment: ProductFragment) : () -> Any? {
    override fun invoke(): Any? = fragment.ensureAuthorized(fragment)
}
