/*
 * Address writes these names to parcels and reads them back with valueOf.
 */
package ru.cynetro.petrovich.eltatra.data.model

enum class AddressType {
    HISTORY,
    GEOCODE,
}
