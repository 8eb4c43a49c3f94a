/*
 * Returns the factory given at construction on every call.
 */
package ru.cynetro.petrovich.catalog.presentation.reviewoperations

import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val factory: ViewModelProvider.Factory) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = factory
}
