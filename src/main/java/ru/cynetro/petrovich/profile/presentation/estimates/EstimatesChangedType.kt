/*
 * Records how much of the estimates list has changed: nothing, one entry, or everything.
 */
package ru.cynetro.petrovich.profile.presentation.estimates

enum class EstimatesChangedType {
    NONE,
    ONLY_ONE,
    FULL
}
