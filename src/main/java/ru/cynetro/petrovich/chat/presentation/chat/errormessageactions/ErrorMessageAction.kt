/*
 * Holds the repeat and cancel choices, which are passed between fragments as name strings.
 */
package ru.cynetro.petrovich.chat.presentation.chat.errormessageactions

enum class ErrorMessageAction {

    REPEAT, CANCEL
}
