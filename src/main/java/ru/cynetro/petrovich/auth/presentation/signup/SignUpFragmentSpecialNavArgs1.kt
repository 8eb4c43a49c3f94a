/*
 * Returns the fragment's arguments bundle, and throws IllegalStateException naming the fragment
 * when the arguments are null.
 */
package ru.cynetro.petrovich.auth.presentation.signup

import android.os.Bundle
import androidx.fragment.app.Fragment

class SignUpFragmentSpecialNavArgs1(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = this.fragment.arguments ?: throw IllegalStateException("Fragment " + this.fragment + " has null arguments")
}
