/*
 * Lists the outcomes reported after location permission and settings checks.
 */
package ru.cynetro.petrovich.calculator.utils

enum class LocationPermissionResult {
    LOCATION_SERVICE_AVAILABLE,
    LOCATION_SERVICE_DISABLE,
    SHOW_REQUEST_PERMISSION_RATIONALE,
    DO_NOT_SHOW_MODE,
}
