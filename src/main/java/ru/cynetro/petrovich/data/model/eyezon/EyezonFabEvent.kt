/*
 * Names three fab-related events: show, hide and an unread change.
 */
package ru.cynetro.petrovich.data.model.eyezon

enum class EyezonFabEvent {
    SHOW_FAB,

    HIDE_FAB,

    CHANGE_UNREAD
}
