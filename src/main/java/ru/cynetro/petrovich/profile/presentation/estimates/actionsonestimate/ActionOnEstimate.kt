/*
 * Names the actions that the estimate actions sheet can report back to its caller.
 */
package ru.cynetro.petrovich.profile.presentation.estimates.actionsonestimate

enum class ActionOnEstimate {
    RENAME,
    CREATE_COPY,
    DELETE
}
