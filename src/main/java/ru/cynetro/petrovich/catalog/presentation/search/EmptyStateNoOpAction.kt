package ru.cynetro.petrovich.catalog.presentation.search

/** No-op action used by the empty state setup. */
internal object EmptyStateNoOpAction : () -> Unit {
    /**
     * Stateless object, so one shared instance serves every setup that needs no action.
     */
    override fun invoke() = Unit
}
