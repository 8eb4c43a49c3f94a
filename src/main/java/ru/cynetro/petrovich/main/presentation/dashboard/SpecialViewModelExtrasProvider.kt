/*
 * Supplies the host activity's default view-model creation extras; the cast throws if the fragment
 * has no activity or the activity is not a ComponentActivity.
 */
package ru.cynetro.petrovich.main.presentation.dashboard

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class SpecialViewModelExtrasProvider(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke() = (fragment.activity as ComponentActivity).defaultViewModelCreationExtras
}
