package ru.cynetro.petrovich.catalog.presentation.product

class ActionButtonsCompareToggle(private val fragment: ProductFragment) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // The fragment itself is passed along with the new checked state.
        fragment.handleCompareToggle(toCompare = checked, fragment = fragment)
    }
}
