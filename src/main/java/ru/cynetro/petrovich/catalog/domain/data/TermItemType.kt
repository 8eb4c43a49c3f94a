/*
 * Two kinds of term item: service and special term.
 */
package ru.cynetro.petrovich.catalog.domain.data

enum class TermItemType {
    SERVICE,
    SPECIAL_TERM
}
