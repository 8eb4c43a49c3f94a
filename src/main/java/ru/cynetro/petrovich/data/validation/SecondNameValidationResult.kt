/*
 * Single outcome, OK, which the validator returns for every second name.
 */
package ru.cynetro.petrovich.data.validation

enum class SecondNameValidationResult {
    OK
}
