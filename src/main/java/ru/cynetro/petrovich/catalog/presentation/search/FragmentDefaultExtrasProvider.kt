package ru.cynetro.petrovich.catalog.presentation.search

import androidx.fragment.app.Fragment
import app.support.AppUtils

class FragmentDefaultExtrasProvider(
    private val fragment: Fragment
) : Function0<Any> {
    /**
     * Delegates to AppUtils with the fragment and two fixed message strings.
     */
    override fun invoke(): Any = AppUtils.getDefaultViewModelExtras(
        fragment,
        "null cannot be cast to non-null type androidx.activity.ComponentActivity",
        "<get-defaultViewModelCreationExtras>(...)"
    )
}
