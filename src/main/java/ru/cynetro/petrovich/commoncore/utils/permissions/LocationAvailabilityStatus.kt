/*
 * Two states of location use: available or disabled.
 */
package ru.cynetro.petrovich.commoncore.utils.permissions

enum class LocationAvailabilityStatus {
    AVAILABLE,
    DISABLED
}
