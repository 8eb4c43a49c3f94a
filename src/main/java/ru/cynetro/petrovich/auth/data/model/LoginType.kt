/*
 * Login kinds; each value string is what AuthRepositoryImpl.login sends as the first
 * CredentialsRequest argument.
 */
package ru.cynetro.petrovich.auth.data.model

enum class LoginType(val value: String) {
    PHONE("phone"), LOGIN("login"), EMAIL("email")
}
