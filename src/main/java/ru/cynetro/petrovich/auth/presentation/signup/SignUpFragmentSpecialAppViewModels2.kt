/*
 * Supplies CreationExtras for the fragment via AppUtils.getDefaultViewModelExtras, which receives
 * the fragment along with two fixed message strings.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import app.support.AppUtils

class SignUpFragmentSpecialAppViewModels2(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke() = AppUtils.getDefaultViewModelExtras(this.fragment, "null cannot be cast to non-null type androidx.activity.ComponentActivity", "<get-defaultViewModelCreationExtras>(...)")
}
