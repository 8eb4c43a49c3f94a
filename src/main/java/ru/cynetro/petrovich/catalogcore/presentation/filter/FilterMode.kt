/*
 * Declares four filter modes as plain enum constants with no behaviour.
 */
package ru.cynetro.petrovich.catalogcore.presentation.filter

enum class FilterMode {
    SECTIONS,
    SEARCH,
    PROMOS,
    BRAND
}
