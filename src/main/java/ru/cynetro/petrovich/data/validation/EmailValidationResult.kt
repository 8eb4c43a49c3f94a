/*
 * Outcomes of the email check: empty, failed format check, or OK.
 */
package ru.cynetro.petrovich.data.validation

enum class EmailValidationResult {
    OK,
    EMPTY_EMAIL,
    INVALID_EMAIL
}
