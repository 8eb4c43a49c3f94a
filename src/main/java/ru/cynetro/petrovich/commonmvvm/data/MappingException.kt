/*
 * Thrown when a named field cannot be converted during mapping.
 */
package ru.cynetro.petrovich.commonmvvm.data

class MappingException(fieldName: String) : IllegalStateException("Проблемы конверсии поля $fieldName")
