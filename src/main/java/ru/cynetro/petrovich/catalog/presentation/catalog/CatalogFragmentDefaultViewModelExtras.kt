package ru.cynetro.petrovich.catalog.presentation.catalog

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

/** Supplies the activity's default ViewModel creation extras for appViewModels. */
private class CatalogFragmentDefaultViewModelExtras(
    private val fragment: Fragment
) : () -> Any {
    override fun invoke(): Any {
        // Throws ClassCastException if the fragment is not attached to a ComponentActivity, since
        // a null activity also fails the cast.
        return (fragment.activity as ComponentActivity).defaultViewModelCreationExtras
    }
}
