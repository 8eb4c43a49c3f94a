/*
 * Outcomes of the first name check: empty, too short, or OK.
 */
package ru.cynetro.petrovich.data.validation

enum class FirstNameValidationResult {
    OK,
    EMPTY_NAME,
    SHORT_NAME
}
