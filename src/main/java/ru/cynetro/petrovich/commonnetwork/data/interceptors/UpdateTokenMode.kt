/*
 * Picks whether updateToken starts a new session or renews the current one with the refresh token.
 */
package ru.cynetro.petrovich.commonnetwork.data.interceptors

enum class UpdateTokenMode {
    INIT,
    REFRESH
}
