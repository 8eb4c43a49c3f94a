/*
 * Possible outcomes of a record-audio permission check, passed to callers.
 */
package ru.cynetro.petrovich.commoncore.utils.permissions

enum class PermissionResultStatus {
    GRANTED,
    SHOW_REQUEST_PERMISSION_RATIONALE,
    DO_NOT_SHOW_MODE
}
