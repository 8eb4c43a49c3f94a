/*
 * Enumerates three alignment modes as a closed set of choices.
 */
package ru.cynetro.petrovich.commonui.model

enum class Align {
    BOTTOM,
    BASELINE,
    CENTER
}
