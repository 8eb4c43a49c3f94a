/*
 * Block kinds that the local-stage actions dialog receives and returns.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage

enum class ActionBlockType {
    BRO_PRODUCTS,
    SERVICES
}
