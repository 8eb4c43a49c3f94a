package ru.cynetro.petrovich.catalog.presentation.search

/**
 * A parameterless action that does nothing when invoked.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
