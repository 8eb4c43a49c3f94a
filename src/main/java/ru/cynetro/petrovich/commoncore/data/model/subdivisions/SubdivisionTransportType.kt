/*
 * Transport kinds; SubdivisionTransportInfo parcels them by constant name, so renaming breaks
 * reading.
 */
package ru.cynetro.petrovich.commoncore.data.model.subdivisions

enum class SubdivisionTransportType {
    METRO, CUSTOM
}
