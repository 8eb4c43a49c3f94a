/*
 * Outcomes of the phone check: empty, failed format check, or OK.
 */
package ru.cynetro.petrovich.data.validation

enum class PhoneValidationResult {
    OK,
    EMPTY_PHONE,
    INVALID_PHONE
}
