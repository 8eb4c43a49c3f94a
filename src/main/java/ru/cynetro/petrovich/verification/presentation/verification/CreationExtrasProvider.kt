/*
 * Supplies view-model creation extras taken from the fragment's host activity whenever it is
 * invoked.
 */
package ru.cynetro.petrovich.verification.presentation.verification

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Throws unless the fragment is attached to a ComponentActivity.
     */
    override fun invoke(): CreationExtras = (fragment.activity as ComponentActivity).defaultViewModelCreationExtras
}
