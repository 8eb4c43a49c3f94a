/*
 * Holds a typed, versioned data string nested inside a payment credential.
 */
package ru.cynetro.petrovich.data.model.spay

data class CryptoDataJson(
    val data: String,
    val type: String,
    val version: Int
)
