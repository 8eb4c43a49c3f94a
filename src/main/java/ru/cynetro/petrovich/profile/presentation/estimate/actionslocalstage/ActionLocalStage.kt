/*
 * Actions the local-stage dialog can report; DELETE is the only value.
 */
package ru.cynetro.petrovich.profile.presentation.estimate.actionslocalstage

enum class ActionLocalStage {
    DELETE
}
