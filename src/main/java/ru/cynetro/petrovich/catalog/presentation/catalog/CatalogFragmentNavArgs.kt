/*
 * Returns the fragment's arguments bundle, or throws IllegalStateException naming the fragment
 * when no arguments were set.
 */
package ru.cynetro.petrovich.catalog.presentation.catalog

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Supplies the fragment's arguments bundle for navArgs. */
private class CatalogFragmentNavArgs(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return checkNotNull(fragment.arguments) {
            "Fragment $fragment has null arguments"
        }
    }
}
