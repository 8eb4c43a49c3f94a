/*
 * Outcomes returned by the validator's estimate title check, including OK.
 */
package ru.cynetro.petrovich.data.validation

enum class EstimateTitleValidationResult {
    OK,
    EMPTY_TITLE,
    SHORT_TITLE
}
