package ru.cynetro.petrovich.data.model

/**
 * Represents redirect types of a search
 */
sealed class SearchRedirectType {

    /**
     * Redirect to main catalog or category
     */
    data class Catalog(val category: Category?) : SearchRedirectType()

    /**
     * Redirect to promos screen
     */
    object Promos : SearchRedirectType()

    /**
     * Redirect to shops screen
     */
    object Shops : SearchRedirectType()

    /**
     * Redirect to estimates screen
     */
    object Estimates : SearchRedirectType()

    /**
     * Redirect to profile screen
     */
    object Profile : SearchRedirectType()

    /**
     * Not found screen
     */
    object NotFound : SearchRedirectType()

    /**
     * Redirect is not supported by app
     */
    object Unsupported: SearchRedirectType()
}
