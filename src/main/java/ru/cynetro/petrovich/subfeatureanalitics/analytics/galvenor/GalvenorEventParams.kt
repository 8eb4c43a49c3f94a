package ru.cynetro.petrovich.subfeatureanalitics.analytics.galvenor

/**
 * The constant's name is the Bundle key, so renaming it changes what GalvenorAnalytics reads.
 */
enum class GalvenorEventParams {
    OPERATION_BODY_JSON
}
