/*
 * Lists three event name constants, one of them UNSUPPORTED.
 */
package ru.cynetro.petrovich.data.model.eyezon

enum class EyezonEventName {
    BUTTON_CLICKED,

    CHAT_JOINED,

    UNSUPPORTED
}
