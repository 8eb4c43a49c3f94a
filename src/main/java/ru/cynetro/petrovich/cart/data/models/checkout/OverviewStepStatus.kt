/*
 * Three constants for an overview step's status; they carry no data or behaviour.
 */
package ru.cynetro.petrovich.cart.data.models.checkout

enum class OverviewStepStatus {
    COMPLETED, CHOOSE, MUST_CHOOSE
}
