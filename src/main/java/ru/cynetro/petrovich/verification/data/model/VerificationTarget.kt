/*
 * Verification flows, each holding the target string sent to the API.
 */
package ru.cynetro.petrovich.verification.data.model

enum class VerificationTarget(val value : String){

        REG("reg"),
        AUTH("auth"),
        EDIT_PHONE("edit-phone")

}
