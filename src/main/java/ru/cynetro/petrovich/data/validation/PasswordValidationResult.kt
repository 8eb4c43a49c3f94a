/*
 * Outcomes of the password check: empty, too short, or OK.
 */
package ru.cynetro.petrovich.data.validation

enum class PasswordValidationResult {
    OK,
    EMPTY_PASSWORD,
    SHORT_PASSWORD
}
