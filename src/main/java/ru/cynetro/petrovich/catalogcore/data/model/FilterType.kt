/*
 * Lists the filter kinds. Filter parcels them by name, so renaming one breaks valueOf.
 */
package ru.cynetro.petrovich.catalogcore.data.model

enum class FilterType {
    ENUM,
    BOOLEAN,
    RANGE,
    SLIDER,
    TAGS,
    COLOR,
}
