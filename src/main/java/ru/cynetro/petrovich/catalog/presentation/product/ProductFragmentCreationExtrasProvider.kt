/*
 * Returns the default view model creation extras of the hosting activity; the cast throws if the
 * fragment is detached or its host is not a ComponentActivity.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ProductFragmentCreationExtrasProvider(private val fragment: Fragment) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        (fragment.activity as ComponentActivity).defaultViewModelCreationExtras
}
