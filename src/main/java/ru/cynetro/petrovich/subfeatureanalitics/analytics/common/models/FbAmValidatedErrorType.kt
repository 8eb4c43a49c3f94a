package ru.cynetro.petrovich.subfeatureanalitics.analytics.common.models

/**
 * Типы валидации полей в форме
 */
enum class FbAmValidatedErrorType(val paramValue: Int) {
    /**
     * paramValue starts at 1, so it differs from the zero-based ordinal.
     */
    FIELD_EMPTY_TYPE(1),
    FIELD_INCORRECT_TYPE(2)
}
