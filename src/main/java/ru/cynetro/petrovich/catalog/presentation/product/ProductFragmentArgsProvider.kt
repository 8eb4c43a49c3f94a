/*
 * Supplies the fragment's argument bundle on each call, and throws IllegalStateException when the
 * fragment has no arguments.
 */
package ru.cynetro.petrovich.catalog.presentation.product

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ProductFragmentArgsProvider(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
