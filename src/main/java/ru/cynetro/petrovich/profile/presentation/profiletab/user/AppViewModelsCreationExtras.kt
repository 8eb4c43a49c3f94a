/*
 * Supplies a fragment's ViewModel creation extras on demand: each invoke passes the stored
 * fragment and two fixed message strings to AppUtils.getDefaultViewModelExtras.
 */
package ru.cynetro.petrovich.profile.presentation.profiletab.user

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.support.AppUtils

class AppViewModelsCreationExtras(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = AppUtils.getDefaultViewModelExtras(
        fragment,
        "null cannot be cast to non-null type androidx.activity.ComponentActivity",
        "<get-defaultViewModelCreationExtras>(...)"
    )
}
