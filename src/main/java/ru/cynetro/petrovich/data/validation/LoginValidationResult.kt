/*
 * Outcomes of the login check: empty, too short, or OK.
 */
package ru.cynetro.petrovich.data.validation

enum class LoginValidationResult {
    OK,
    EMPTY_LOGIN,
    SHORT_LOGIN
}
