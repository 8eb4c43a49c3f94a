/*
 * Maps each bottom navigation tab to its child index in the menu view.
 */
package ru.cynetro.petrovich.presentation.mainscreen

enum class BottomNavigationStack(val position: Int) {
    DASHBOARD(0),
    CATALOG(1),
    SERVICES(2),
    CART(3),
    PROFILE(4),
}
